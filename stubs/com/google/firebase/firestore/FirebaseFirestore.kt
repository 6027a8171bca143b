// Stand-in for Firebase Firestore (not served): a local, in-memory replacement with only the
// members the built code calls. Documents live in memory for the life of the process, keyed by
// their path (collection/document/...); nothing reaches a server.
package com.google.firebase.firestore

import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.ResourcePath

class FirebaseFirestore private constructor() {
    /** Each document's fields by its path; a document under a collection stays when its parent is deleted, as in Firestore. */
    private val documents = LinkedHashMap<ResourcePath, Map<String, Any?>>()

    fun document(documentPath: String): DocumentReference =
        DocumentReference(DocumentKey.fromPathString(documentPath), this)

    internal fun read(key: DocumentKey): Map<String, Any?>? = synchronized(documents) { documents[key.path] }

    internal fun write(key: DocumentKey, data: Map<String, Any?>, merge: Boolean) {
        synchronized(documents) {
            val old = if (merge) documents[key.path].orEmpty() else emptyMap()
            // A merge replaces each given top-level field whole, where Firestore merges nested
            // maps field by field; values are stored as given, so FieldValue sentinels are not
            // resolved.
            documents[key.path] = LinkedHashMap(old).apply { putAll(data) }
        }
    }

    internal fun remove(key: DocumentKey) {
        synchronized(documents) { documents.remove(key.path) }
    }

    /** The documents directly under [collection], ordered by document id as Firestore orders them. */
    internal fun list(collection: ResourcePath): List<Pair<DocumentKey, Map<String, Any?>>> =
        synchronized(documents) {
            documents.filterKeys { it.length == collection.length + 1 && it.popLast() == collection }
                .map { (path, data) -> DocumentKey(path) to data }
                .sortedBy { it.first.path.lastSegment }
        }

    companion object {
        private val default by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = default
    }
}
