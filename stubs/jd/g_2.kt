// Stand-in for a Facebook SDK internal (not served): the exception analyzer that the crash shield
// (app.belvera.BelveRa) hands a throwable to. With no Facebook SDK it does nothing.
package jd

object g_2 {
    @JvmStatic
    fun m(@Suppress("UNUSED_PARAMETER") exception: Throwable?) {
    }
}
