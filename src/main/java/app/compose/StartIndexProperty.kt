/*
 * Exposes Bookmark's inclusive start index as a property reference; get casts the receiver to
 * Bookmark and returns that value.
 */
package app.compose

import app.account.Bookmark
import kotlin.jvm.internal.PropertyReference1Impl

class StartIndexProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? =
        (receiver as Bookmark).startIndexInsideSectionInclusiveAsOriginalIndex

    companion object {
        /**
         * The descriptor "()I" names a no-argument JVM getter that returns int.
         */
        @JvmField
        val INSTANCE = StartIndexProperty(
            Bookmark::class.java,
            "startIndexInsideSectionInclusiveAsOriginalIndex",
            "getStartIndexInsideSectionInclusiveAsOriginalIndex()I",
            0
        )
    }
}
