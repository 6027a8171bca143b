/*
 * Gives repositories a static start-up hook whose body does nothing.
 */
package app.startup

/** Called by each repository as it is created (a start-up trace point). */
object StartupHooks {
    @JvmStatic
    fun onInit() {}
}
