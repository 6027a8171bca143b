package app.compose.bridge

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.actions.MenuAction
*/
import androidx.compose.runtime.Composer
import app.dictionary.ui.UpgradeBanner
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.menu.MenuItemContent
*/
import q0.t1_2
import q1.Q
import q1.T
import q1.Z
import q1.q

/**
 * Each instance behaves as one of three lambdas picked by kind; arguments arrive untyped and are
 * cast per branch, so a wrong kind for the call site fails with a cast exception.
 */
class ScreenContent(val action: () -> Unit, val enabled: Boolean, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Shortcut for the kind 1 branch, with the argument order swapped relative to the primary
     * constructor.
     */
    constructor(enabled: Boolean, action: () -> Unit) : this(action, enabled, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? = when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        0 -> {
            val modifier = a as e2.r_2
            val composer = b as q1.q_2

            composer.Z(-196777734)
            val colorValue = (composer.k(LocalContentColor) as ColorSpec).color
            // All three inputs are compared, so a change in color, action or enabled rebuilds the
            // handler; otherwise the remembered one is reused.
            val changed = composer.f(colorValue) or composer.g(action) or composer.h(enabled)
            var handler: Any? = composer.N()
            // The sentinel q1.m_2.a marks an empty slot, so the first composition always creates
            // and stores a handler.
            if (changed || handler === q1.m_2.a) {
                handler = ScreenContentHandler(colorValue, action, enabled)
                composer.k0(handler)
            }
            val graphicsModifier = i2.h_2.f(modifier, handler as (Any?) -> Any?)
            // Closes the group opened by composer.Z above; the two calls must stay paired.
            composer.q(false)
            graphicsModifier
        }

*/
        1 -> {
            val composer = b as Composer
            val flag = c as Int
            // Skips the body only when the low bit is clear and the 0x11 bits equal 16; otherwise
            // it recomposes.
            if (composer.Q(flag and 1, (flag and 0x11) != 16)) {
                // The banner and its 4 and 8 spacers appear only when disabled; the enabled path
                // still opens a group so the closing q(false) stays balanced.
                if (!enabled) {
                    composer.Z(673546505)
                    val spacerModifier = e2.o_2.b
                    q0.b_2.h(t1_2.e(spacerModifier, 4f), composer)
                    UpgradeBanner(action, null, null, composer, 0, 6)
                    q0.b_2.h(t1_2.e(spacerModifier, 8f), composer)
                } else {
                    composer.Z(652948090)
                }
                composer.q(false)
            } else {
                composer.T()
            }
            Unit
        }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        else -> {
            val menuState = a as m1.s0_2
            val composer = b as q1.q_2
            var flag = c as Int
            // With neither bit of 6 set, the state's change status is computed here: 4 for
            // changed, 2 for unchanged.
            if ((flag and 6) == 0) {
                val stateChanged = if ((flag and 8) == 0) composer.g(menuState) else composer.i(menuState)
                flag = flag or (if (stateChanged) 4 else 2)
            }
            if (composer.Q(flag and 1, (flag and 0x13) != 18)) {
                val appBarContent = y1.h_2.c(-665386253, MenuItemContent(1, enabled), composer)
                val changed = composer.g(action) or
                    ((flag and 0xe) == 4 || (flag and 8) != 0 && composer.i(menuState))
                var onClick: Any? = composer.N()
                if (changed || onClick === q1.m_2.a) {
                    onClick = MenuAction(action, menuState, 1)
                    composer.k0(onClick)
                }
                m1.o_2.b(
                    appBarContent,
                    onClick as () -> Any?,
                    null,
                    y1.h_2.c(-1656728714, MenuItemContent(2, enabled), composer),
                    null,
                    false,
                    null,
                    null,
                    composer,
                    3078,
                    500
                )
            } else {
                composer.T()
            }
            Unit
        }
*/
        else -> error("ScreenContent kind $kind is out of the build (README)")
    }
}
