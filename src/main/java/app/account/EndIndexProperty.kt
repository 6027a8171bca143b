/*
 * Property reference that reads Bookmark's endIndexInsideSectionInclusiveAsOriginalIndex, for code
 * that takes a KProperty1. It shares one instance through its companion.
 */
package app.account

import kotlin.jvm.internal.PropertyReference1Impl

internal class EndIndexProperty(initialSize: Class<*>,text: String, size: String, sourceText: Int) :
    PropertyReference1Impl(initialSize, text, size, sourceText)
{
    companion object
    {
        val END_INDEX_PROPERTY = EndIndexProperty(
                Bookmark::class.java,
                "endIndexInsideSectionInclusiveAsOriginalIndex",
                "getEndIndexInsideSectionInclusiveAsOriginalIndex()I",
                0)
    }

    /**
     * The receiver must be a Bookmark, and the Int is returned boxed as Any.
     */
    override fun get(receiver: Any?): Any = (receiver as Bookmark).endIndexInsideSectionInclusiveAsOriginalIndex
}
