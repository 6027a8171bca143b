/*
 * Saves and restores state for a saved-state registry. performRestore merges any earlier restored
 * bundle with the bundle the registry holds under a fixed key, then forces the lazy viewModel.
 * saveState copies that merged bundle and then adds a nested bundle for each keyed entry of the
 * viewModel whose provider returns a non-empty bundle. The restored flag makes performRestore run
 * only once until saveState clears it.
 */
package androidx.lifecycle

import app.data.SavedStateProvider
import android.os.Bundle
import app.savedstate.SavedStateSaver
import app.settings.newInitializedLazy
import ld.Bundles
import r8.SavedStateRegistry
import vd.DebugLog

class SavedStateHandlesProvider(
    @JvmField val savedStateRegistry: SavedStateRegistry,
    owner: d1_2?
) : SavedStateSaver {

    @JvmField
    var restored: Boolean = false

    @JvmField
    var restoredState: Bundle? = null

    @JvmField
    val viewModel: Lazy<*> = newInitializedLazy(s0_2(owner, 0))

    override fun saveState(): Bundle {
        val bundle = Bundles.bundleOf()
        val restoredState = this.restoredState
        if (restoredState != null) {
            bundle.putAll(restoredState)
        }
        for (entry in (viewModel.value as u0_2).b) {
            val key = entry.key
            val bundle1 = (entry.value.b.f as SavedStateProvider).saveState()
            // Entries whose provider saves nothing are left out, so their keys are absent from the
            // result.
            if (!bundle1.isEmpty) {
                DebugLog.putBundle(bundle, key, bundle1)
            }
        }
        // Clearing the flag lets a later performRestore consume the registry's key again.
        restored = false
        return bundle
    }

    fun performRestore() {
        if (!restored) {
            val bundle = savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")
            val bundle1 = Bundles.bundleOf()
            val restoredState = this.restoredState
            if (restoredState != null) {
                bundle1.putAll(restoredState)
            }
            if (bundle != null) {
                bundle1.putAll(bundle)
            }
            this.restoredState = bundle1
            restored = true
            // Initializes the view model.
            viewModel.value as u0_2
        }
    }
}
