/*
 * Runs as a no-argument callback that pushes a new registry, key, saver, value and inputs into a
 * SavedValueHolder, re-registering only a holder that already has an entry; it always returns
 * Unit.
 */
package app.dispatch2

// Copies new settings into the holder and re-registers it when the registry or key changed.
class ApplyUpdate(
    val state: SavedValueHolder,
    val slot: FetchInput,
    val policy: ValueRegistry,
    val key: String,
    val value: Any?,
    val values: Array<Any?>,
) : Function0<Any?> {

    override fun invoke(): Any? {

        var override = false

        // Compared by identity, so an equal but distinct registry still counts as a change and
        // forces re-registration.
        if (state.registry !== policy) {
            state.registry = policy
            override = true
        }

        if (state.key != key) {
            state.key = key
            override = true
        }

        state.saver = slot
        state.value = value
        state.inputs = values

        val entry = state.entry
        if (entry != null && override) {
            entry.unregister()
            state.entry = null
            state.register()
        }

        return Unit
    }
}
