/*
 * Exposes Bookmark's inclusive end index as a property reference; get casts the receiver and reads
 * the value, and callers share one INSTANCE.
 */
package app.compose

import app.account.Bookmark
import kotlin.jvm.internal.PropertyReference1Impl

class EndIndexProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * Any receiver that is not a Bookmark throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as Bookmark).endIndexInsideSectionInclusiveAsOriginalIndex

    companion object {
        @JvmField
        val INSTANCE = EndIndexProperty(
            Bookmark::class.java,
            "endIndexInsideSectionInclusiveAsOriginalIndex",
            "getEndIndexInsideSectionInclusiveAsOriginalIndex()I",
            0
        )
    }
}
