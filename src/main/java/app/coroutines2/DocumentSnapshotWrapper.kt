/*
 * Wraps a Firestore DocumentSnapshot; getString forwards its key, together with
 * String::class.java, to the snapshot.
 */
package app.coroutines2

import com.google.firebase.firestore.DocumentSnapshot
import li.a

class DocumentSnapshotWrapper(val documentSnapshot: DocumentSnapshot) {

    public fun getString(param: String): String? {

        return documentSnapshot.a(String::class.java, param)
    }
}
