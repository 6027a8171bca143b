/*
 * Implements a no-argument callback whose action is picked by an integer kind fixed at
 * construction. Each action works on a ReaderViewModel and a shared MutableState<Boolean> flag.
 * Within each kind, fromSettings chooses between two actions.
 */
package app.dictionary.ui

import androidx.compose.runtime.MutableState
import reader.ReaderActionJob
import app.reader.ReaderViewModel
import app.reader.toggleReadingMode
import app.book.ui.analytics

class ActionCallback : () -> Unit {
    val kind: Int
    val viewModel: ReaderViewModel
    val fromSettings: Boolean
    val enabled: MutableState<Boolean>

    /**
     * This three-argument form always sets kind 4, which falls to the else branch of invoke.
     */
    constructor(
        viewModel: ReaderViewModel,
        fromSettings: Boolean,
        enabled: MutableState<Boolean>
    ) {
        kind = 4
        this.viewModel = viewModel
        this.fromSettings = fromSettings
        this.enabled = enabled
    }

    /**
     * Both four-argument constructors store kind as given, so any value outside 0 to 3 behaves
     * like kind 4.
     */
    constructor(
        enabled: MutableState<Boolean>,
        fromSettings: Boolean,
        viewModel: ReaderViewModel,
        kind: Int
    ) {
        this.kind = kind
        this.enabled = enabled
        this.fromSettings = fromSettings
        this.viewModel = viewModel
    }

    constructor(
        fromSettings: Boolean,
        viewModel: ReaderViewModel,
        enabled: MutableState<Boolean>,
        kind: Int
    ) {
        this.kind = kind
        this.fromSettings = fromSettings
        this.viewModel = viewModel
        this.enabled = enabled
    }

    override fun invoke() {
        val vm = viewModel
        when (kind) {
            // Kinds 0 and 1 do nothing while enabled is true, and differ only in the
            // ReaderActionJob code, 1 versus 0.
            0 -> if (!enabled.value) {
                if (fromSettings) {
                    vm.toggleReadingMode()
                } else {
                    vp.f0_2.z(androidx.lifecycle.r0_2.g(vm), null, ReaderActionJob(vm, null, 1), 3)
                }
            }
            1 -> if (!enabled.value) {
                if (fromSettings) {
                    vm.toggleReadingMode()
                } else {
                    vp.f0_2.z(androidx.lifecycle.r0_2.g(vm), null, ReaderActionJob(vm, null, 0), 3)
                }
            }
            // Kinds 2 and 3 never read enabled; outside settings they only set it to true.
            2 -> if (fromSettings) {
                vp.f0_2.z(androidx.lifecycle.r0_2.g(vm), null, ReaderActionJob(vm, null, 6), 3)
            } else {
                enabled.value = true
            }
            3 -> if (fromSettings) {
                vp.f0_2.z(androidx.lifecycle.r0_2.g(vm), dq.d_2.c, ReaderActionJob(vm, null, 5), 2)
            } else {
                enabled.value = true
            }
            else -> {
                // Outside settings, the flag is set to true and an analytics event is logged with
                // an empty parameter map; from settings, the player state ends as SLEEP_TIMER.
                vm.clearPlayerState()
                if (fromSettings) {
                    vm.clearPlayerState()
                    vm.setPlayerState(PlayerState.SLEEP_TIMER)
                } else {
                    enabled.value = true
                    vm.services.analytics.logEvent(emptyMap<String, Any>(), "premium_user_sleep_timer_1")
                }
            }
        }
    }
}
