// Stand-in for a Facebook SDK internal (not served): whether the SDK may log app events on its
// own. With no Facebook SDK it never may.
package app.image2

object n0_2 {
    @JvmStatic
    fun c(): Boolean = false
}
