/*
 * Keeps the settings screen's state in one StateFlow that read() rebuilds whole, taking the user
 * fields from the user repository each time plus the last premium flag. Three paths rebuild it:
 * each premium emission, every Firebase auth change through the listener, and refresh() after a
 * dark-mode or sign-out change. The listener is added in init and removed in onCleared.
 */
package app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AnalyticsTracker
import app.book.ui.analytics
import app.coroutine.BoolSetting
import app.fetch.ReaderViewModel
import app.fetch.isSignedIn
import app.flow3.PremiumState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * What the settings column shows (app.account.compose.AccountScreensKt, m1.p0_2 kind 3): the
 * user's display name ([message]) and whether it is shown ([showMessage]: signed in with a name),
 * Premium, signed in, dark mode, and [isFeatureEnabled], which the column reads and does not use.
 */
data class SettingsState(
    val message: String,
    val showMessage: Boolean,
    val isPremium: Boolean,
    val isSignedIn: Boolean,
    val isDarkMode: Boolean,
    val isFeatureEnabled: Boolean,
)

/**
 * The settings screen's view model (app.navigation2.ViewModelFactoryLambda's else kind) over the
 * data layer: the analytics that its rows log to, and its [state] from the user repository (the
 * signed-in user, the display name, dark mode) and the premium repository.
 */
class SettingsViewModel(val dataLayer: ReaderViewModel) : ViewModel() {
    val analytics: AnalyticsTracker = dataLayer.analytics

    private val userRepository get() = dataLayer.userRepository

    /**
     * Starts with isPremium false until the premium flow delivers its first value.
     */
    private val mutableState = MutableStateFlow(read(false))
    val state: StateFlow<SettingsState> = mutableState

    /**
     * Kept in a field so the very same listener object can be removed in onCleared.
     */
    private val authListener = FirebaseAuth.AuthStateListener { refresh() }

    init {
        @Suppress("UNCHECKED_CAST")
        val premium = dataLayer.premiumChecker.premiumState as StateFlow<PremiumState>
        // Each premium value rebuilds the whole state, user fields included. Collection ends when
        // viewModelScope is cancelled on clearing.
        viewModelScope.launch { premium.collect { value -> mutableState.update { read(value.isPremium) } } }
        FirebaseAuth.getInstance().addAuthStateListener(authListener)
    }

    private fun read(isPremium: Boolean): SettingsState {
        val name = userRepository.getDisplayName()
        val signedIn = userRepository.isSignedIn()
        // showMessage needs a signed-in user and a non-empty name, so signed in with an empty name
        // gives false. isFeatureEnabled is always false here.
        return SettingsState(name, signedIn && name.isNotEmpty(), isPremium, signedIn,
            userRepository.getSetting(BoolSetting.DARK_MODE_ENABLED, true), false)
    }

    /** Reads the user's part of the state again (after a sign-in, a sign-out or a setting). */
    fun refresh() = mutableState.update { read(it.isPremium) }

    /** Dark mode on or off through the user repository, which the app's theme controller follows. */
    fun setDarkMode(enabled: Boolean) {
        userRepository.setSetting(BoolSetting.DARK_MODE_ENABLED, enabled)
        // The stored setting is written first, then the dispatch holder is switched to match it.
        if (enabled) dataLayer.dispatchHolder.enable() else dataLayer.dispatchHolder.disable()
        refresh()
    }

    override fun onCleared() = FirebaseAuth.getInstance().removeAuthStateListener(authListener)
}
