package app.discover

import functions.SheetContentFunction
import layout.RowScope
import modifier.ComposeModifier
import runtime.Composer

/**
 * Composable lambda bodies and retry predicates, selected by [index].
 */
class ScreenLambdas(val index: Int) : SheetContentFunction {
    /**
     * One shared entry point serves every body, so the branch taken depends only on index, which
     * is fixed at construction. The types o1, o2 and o3 are cast to differ per branch, and a wrong
     * pairing of index and caller throws ClassCastException at the cast.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (index) {
            0 -> {
                o1 as ComposeModifier
                val composer = o2 as Composer
                val changed = o3 as Int
                // Bit 0 of changed forces execution, and the 0x11 mask tests whether the parameter
                // bits report "unchanged". Only when both say no work is needed does the group get
                // skipped, and this body emits nothing either way.
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                o1 as RowScope?
                val composer = o2 as Composer
                val changed = o3 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
