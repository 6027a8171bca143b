// Stand-in for a Facebook SDK internal (not served): the SDK's single instance, which the crash
// shield (app.belvera.BelveRa) touches to make sure the SDK is set up.
package app.image2

object t_2 {
    @JvmField
    val a: t_2 = this
}
