// Stand-in for Firebase Firestore (not served): a local, in-memory replacement with only the
// members the built code calls. The key of a document: a path with an even number of segments.
package com.google.firebase.firestore.model

class DocumentKey(val path: ResourcePath) {
    init {
        require(path.length > 0 && path.length % 2 == 0) {
            "Invalid document reference. Document references must have an even number of segments, but ${path.canonicalString()} has ${path.length}"
        }
    }

    override fun equals(other: Any?): Boolean = other is DocumentKey && other.path == path

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = path.canonicalString()

    companion object {
        @JvmStatic
        fun fromPathString(path: String): DocumentKey = DocumentKey(ResourcePath.fromString(path))
    }
}
