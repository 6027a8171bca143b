// Stand-in for Firebase Firestore (not served): a local, in-memory replacement with only the
// members the built code calls. Its tasks complete at once from memory (the listeners still run on
// the main thread, as play-services-tasks delivers them).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.model.DocumentKey

class DocumentReference(val key: DocumentKey, val firestore: FirebaseFirestore) {
    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(key.path.append(collectionPath), firestore)

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(firestore, key, firestore.read(key)))

    /** Writes a map of fields; with SetOptions.merge() the fields are merged into the existing document. */
    fun set(data: Any, options: SetOptions): Task<Void> {
        // Any value other than a map is refused here; Firestore also turns a plain object's
        // properties into fields.
        require(data is Map<*, *>) { "The Firestore stand-in stores maps of fields only, not ${data.javaClass.name}" }
        val fields = data.entries.associate { (name, value) -> name.toString() to value }
        firestore.write(key, fields, options.merge)
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        firestore.remove(key)
        return Tasks.forResult(null)
    }

    override fun equals(other: Any?): Boolean =
        other is DocumentReference && other.key == key && other.firestore === firestore

    override fun hashCode(): Int = key.hashCode()
}
