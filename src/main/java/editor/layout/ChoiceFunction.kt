/*
 * Maps a ChoiceItem to a result according to kind. Kind 0 ignores its input and returns Unit, kind
 * 1 returns the item's value, and any other kind returns its state's current(). The companion
 * keeps one shared instance for each kind.
 */
package editor.layout

class ChoiceFunction(
    val kind: Int
) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
    override operator fun invoke(p1: kotlin.Any?): kotlin.Any? {
        return when {
            kind == 0 -> Unit
            // Kinds 1 and 2 cast the argument to ChoiceItem, so any other input throws
            // ClassCastException.
            kind == 1 -> (p1 as ChoiceItem).value
            else -> (p1 as ChoiceItem).state.current()
        }
    }

    companion object {
        @JvmField
        val DISCARD: ChoiceFunction = ChoiceFunction(0)

        @JvmField
        val SELECT_VALUE: ChoiceFunction = ChoiceFunction(1)

        @JvmField
        val SELECT_CURRENT: ChoiceFunction = ChoiceFunction(2)
    }
}
