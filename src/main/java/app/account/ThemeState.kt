package app.account

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Kind 20 of the app's merged holder (app.dispatch4.DispatchHolder, out of the build): the dark
 * mode the user's settings ask for, null until they are read, then on or off.
 */
class ThemeState(@JvmField val kind: Int) {
    @JvmField
    val target = MutableStateFlow<Boolean?>(null)

    fun enable() { target.value = true }

    fun disable() { target.value = false }
}
