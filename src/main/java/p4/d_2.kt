/*
 * Adapts an h() condition to the splash screen API, which keeps the splash shown while h() is
 * true.
 */
package p4

import androidx.core.splashscreen.SplashScreen

/**
 * The splash screen's keep-on-screen condition (androidx.core.splashscreen's
 * SplashScreen.KeepOnScreenCondition) under its R8 name, whose one method is h().
 */
interface d_2 : SplashScreen.KeepOnScreenCondition {
    fun h(): Boolean

    override fun shouldKeepOnScreen(): Boolean = h()
}
