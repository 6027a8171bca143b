/*
 * Reflective property reference whose get casts the receiver to Bookmark and reads its inclusive
 * end index inside the section.
 */
package app.account

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Bookmark.endIndexInsideSectionInclusiveAsOriginalIndex.
object EndIndexSectionReference : PropertyReference1Impl(
    Bookmark::class.java,
    "endIndexInsideSectionInclusiveAsOriginalIndex",
    "getEndIndexInsideSectionInclusiveAsOriginalIndex()I",
    0
) {
    /**
     * A receiver that is not a Bookmark throws ClassCastException; the Int result is boxed.
     */
    override fun get(receiver: Any?): Any? = (receiver as Bookmark).endIndexInsideSectionInclusiveAsOriginalIndex
}
