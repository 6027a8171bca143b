/*
 * Writes a document with merge options, so fields left out of the data keep their stored values; d
 * casts its data to Any, so null data throws before any write.
 */
package li

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.SetOptions

// Firestore's merge-set under the names that app.coroutines2.CoroutineBody case 0 calls.

/** SetOptions, read as y_2.b for SetOptions.merge(). */
object y_2 {
    /**
     * A getter, so each read calls SetOptions.merge() anew.
     */
    val b: SetOptions get() = SetOptions.merge()
}

/** DocumentReference.set(data, options). */
fun DocumentReference.d(data: Any?, options: SetOptions): Task<Void> = set(data as Any, options)
