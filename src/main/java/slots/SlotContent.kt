// The top bar's actions slot that app/shell/AppScaffold.java builds as SlotContent(1) and hands to
// TopAppBar as its actions. It exists nowhere, and no caller or comment shows what kind 1 draws, so
// it draws nothing in the actions row.
package slots

class SlotContent(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Ignores all three arguments and returns Unit, so every kind emits no content.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
}
