// Stand-in for Firebase Firestore (not served): a local, in-memory replacement with only the
// members the built code calls. A slash-separated path of collection and document names.
package com.google.firebase.firestore.model

class ResourcePath(val segments: List<String>) {
    val length: Int get() = segments.size

    val lastSegment: String get() = segments.last()

    fun append(segment: String): ResourcePath = ResourcePath(segments + segment)

    fun popLast(): ResourcePath = ResourcePath(segments.dropLast(1))

    /** The path as written, e.g. "USERS/uid/BOOKS/book". */
    fun canonicalString(): String = segments.joinToString("/")

    override fun equals(other: Any?): Boolean = other is ResourcePath && other.segments == segments

    override fun hashCode(): Int = segments.hashCode()

    override fun toString(): String = canonicalString()

    companion object {
        // Empty segments are dropped, so "a//b" reads as "a/b"; Firestore rejects a path that
        // contains "//".
        @JvmStatic
        fun fromString(path: String): ResourcePath =
            ResourcePath(path.split('/').filter { it.isNotEmpty() })
    }
}
