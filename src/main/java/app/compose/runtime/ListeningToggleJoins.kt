// Listening mode's play/pause toggle (app/premium/ScreenLambda's default case) compares its slot
// with the composer's empty value under this name.
package app.compose.runtime

object ComposerConstants {
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
}
