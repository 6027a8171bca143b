// More composer members under R8's names (package q1), each handing on to the served
// androidx.compose.runtime 1.12.0 Composer: the change checks by argument type, the restart group
// that the decompiled composables open, and the defaults block.
@file:JvmName("ComposerJoins")
@file:Suppress("NOTHING_TO_INLINE")

package q1

import androidx.compose.runtime.Composer

/** changed(Any?): a parameter object (a callback, a state, a String). */
fun Composer.g(value: Any?): Boolean = changed(value)
/** changed(Int). */
fun Composer.e(value: Int): Boolean = changed(value)
/** changed(Long): a colour. */
fun Composer.f(value: Long): Boolean = changed(value)
/** changed(Float): a dp value, a progress. */
fun Composer.d(value: Float): Boolean = changed(value)
/** startRestartGroup(key), closed by `s()` (endRestartGroup). */
fun Composer.b0(key: Int) { startRestartGroup(key) }
/** startDefaults() and endDefaults() around the defaults of a composable's parameters. */
fun Composer.V() = startDefaults()
/**
 * endDefaults closes the block that V() opens and must follow it in the same composable. Between
 * the two sit the computations of default parameter values, and A() tells the body whether those
 * values must be computed again. V, r and A each hand on to the Composer member of the same
 * meaning.
 */
fun Composer.r() = endDefaults()
/** Whether the defaults must be computed again. */
fun Composer.A(): Boolean = defaultsInvalid
