/*
 * Property reference that reads Bookmark's sectionIndex, so code that takes a KProperty1 can read
 * it. It shares one instance through its companion object.
 */
package app.account

import kotlin.jvm.internal.PropertyReference1Impl

internal class SectionIndexProperty(initialSize: Class<*>, text: String, size: String, sourceText: Int) :
    PropertyReference1Impl(initialSize, text, size, sourceText)
{
    companion object
    {
        val SECTION_INDEX_PROPERTY = SectionIndexProperty(
                    Bookmark::class.java,
                    "sectionIndex",
                    "getSectionIndex()I",
                    0)
    }

    /**
     * Casts the receiver to Bookmark, which throws for any other type, and returns the section
     * index boxed.
     */
    override fun get(receiver: Any?): Any = (receiver as Bookmark).sectionIndex
}
