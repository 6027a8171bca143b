/*
 * Property reference to Bookmark's startIndexInsideSectionInclusiveAsOriginalIndex, built from the
 * owner class, the property name, its JVM getter signature and flags of 0. It is shared through
 * the companion.
 */
package app.account

import kotlin.jvm.internal.PropertyReference1Impl

internal class StartIndexProperty(initialSize: Class<*>,text: String, size: String, sourceText: Int) :
    PropertyReference1Impl(initialSize, text, size, sourceText)
{
    companion object
    {
        val START_INDEX_PROPERTY = StartIndexProperty(
                Bookmark::class.java,
                "startIndexInsideSectionInclusiveAsOriginalIndex",
                "getStartIndexInsideSectionInclusiveAsOriginalIndex()I",
                0)
    }

    /**
     * The receiver must be a Bookmark, and the start index comes back boxed as Any.
     */
    override fun get(receiver: Any?): Any = (receiver as Bookmark).startIndexInsideSectionInclusiveAsOriginalIndex

}
