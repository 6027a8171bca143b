package app.dispatch4

import flow.MutableStateFlow
import flow.StateFlows

/**
 * Each instance serves exactly one of the interface roles below, chosen by kind. Every method
 * casts target to the type its role needs, so calling a method meant for a different kind fails
 * with ClassCastException.
 *
 * Only kind 20, the dark-mode state of the user's settings, is in the build; the other kinds, R8
 * merges of library internals, are in DispatchHolderKinds.kt, out of the build (README).
 */
class DispatchHolder {

    // Selects the behaviour of this instance and what [target] holds
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * Only kinds 6, 12, 20 and 22 create a target here. Every other kind leaves target null until
     * it is assigned, for example by registerBreadcrumbHandler.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> target = StateFlows.create(null)
        }
    }

    fun disable() {
        val stateFlowImpl = target as MutableStateFlow<Any?>
        stateFlowImpl.updateState(null, false)
    }

    fun enable() {
        val stateFlowImpl = target as MutableStateFlow<Any?>
        stateFlowImpl.updateState(null, true)
    }
}
