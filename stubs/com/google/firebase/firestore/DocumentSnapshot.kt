// Stand-in for Firebase Firestore (not served): a local, in-memory replacement with only the
// members the built code calls.
package com.google.firebase.firestore

import com.google.firebase.firestore.model.DocumentKey

/** A document as read: [data] is null when no document exists at [key]. */
open class DocumentSnapshot(val firestore: FirebaseFirestore, val key: DocumentKey, val data: Map<String, Any?>?) {
    /**
     * A dotted name is one top-level key here; Firestore reads it as a path into nested maps.
     */
    fun get(field: String): Any? = data?.get(field)

    fun <T> get(field: String, valueType: Class<T>): T? {
        val value = get(field) ?: return null
        if (!valueType.isInstance(value)) {
            throw RuntimeException("Failed to convert value of type ${value.javaClass.name} to ${valueType.simpleName}")
        }
        return valueType.cast(value)
    }

    override fun toString(): String = "DocumentSnapshot{key=$key, data=$data}"
}

/** A document read as part of a query: it always exists. */
class QueryDocumentSnapshot(firestore: FirebaseFirestore, key: DocumentKey, data: Map<String, Any?>) :
    DocumentSnapshot(firestore, key, data)

class QuerySnapshot(val documents: List<DocumentSnapshot>)
