// Stand-in for Firebase Firestore (not served): a local, in-memory replacement with only the
// members the built code calls.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.model.ResourcePath

class CollectionReference(val resourcePath: ResourcePath, val firestore: FirebaseFirestore) {
    init {
        require(resourcePath.length % 2 == 1) {
            "Invalid collection reference. Collection references must have an odd number of segments, but ${resourcePath.canonicalString()} has ${resourcePath.length}"
        }
    }

    /** The collection's documents, completed at once from memory. */
    fun get(): Task<QuerySnapshot> = Tasks.forResult(
        QuerySnapshot(firestore.list(resourcePath).map { (key, data) -> QueryDocumentSnapshot(firestore, key, data) })
    )
}
