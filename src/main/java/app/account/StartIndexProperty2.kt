/*
 * Property reference that reads startIndexInsideSectionInclusiveAsOriginalIndex from a Bookmark
 * receiver; the companion keeps one shared instance, and any receiver that is not a Bookmark fails
 * the cast.
 */
package app.account

import kotlin.jvm.internal.PropertyReference1Impl

class StartIndexProperty2(klass: Class<*>, name: String, desc: String, flags: Int) :
    PropertyReference1Impl(klass, name, desc, flags) {
    override fun get(receiver: Any?): Any {
        return (receiver as Bookmark).startIndexInsideSectionInclusiveAsOriginalIndex
    }

    companion object {
        @JvmField
        val startIndexReference = StartIndexProperty2(
            Bookmark::class.java,
            "startIndexInsideSectionInclusiveAsOriginalIndex",
            "getStartIndexInsideSectionInclusiveAsOriginalIndex()I",
            0
        )
    }
}
