/*
 * Provides the sign-in notice's button label as a three-argument composable function. It also adds
 * a LaunchedEffect overload that accepts a suspend lambda typed only as a raw Function2 and passes
 * it on to Compose's LaunchedEffect.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

/**
 * Created once, when the file loads, and shared by every read of buttonContent; the RowScope
 * argument is never used.
 */
private val signInButton: @Composable () -> Unit = { Text("Log in") }

/**
 * The sign-in notice's button label (ComposeLambda2 kind 10; exists nowhere): it opens the profile, where one signs in.
 * A composable lambda is every FunctionN at once and Kotlin's cast to a 3-argument function type checks its arity (2),
 * so the label is run as the (composer, changed) function it is.
 */
@Suppress("UNCHECKED_CAST")
val DialogComposables.buttonContent: Function3<RowScope, Composer, Int, Any?>
    get() = { _, composer, changed -> (signInButton as (Composer, Int) -> Unit)(composer, changed) }

/** LaunchedEffect over a compiled suspend lambda (a Java Function2 of scope and continuation, as ToggleCoroutine). */
@Composable
fun LaunchedEffect(key1: Any?, block: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST")
    androidx.compose.runtime.LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit)
}
