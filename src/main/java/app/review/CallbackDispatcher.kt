@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.review

import app.ui2.s7_2
import androidx.compose.runtime.State as q2_2
import q1.v0_2

/**
 * Single function object whose behaviour is chosen by kind. Each branch casts first, second and
 * arg to the types it needs, so the constructor arguments must match the kind in use. Kinds 0 and
 * 1 (the write-review sheet's) are here; the others, with the constructor of kind 9, are in
 * CallbackDispatcherKinds.kt (out of the build).
 */
class CallbackDispatcher : (Any?) -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(viewModel: WriteReviewViewModel, rating: v0_2<*>) {
        kind = 1
        this.second = viewModel
        this.first = rating
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val allowHide: q2_2<Boolean> = first as v0_2<Boolean>
                val showDiscardDialog = second as v0_2<Boolean>
                val newValue = arg as s7_2
                val accepted: Boolean
                // Returning false blocks the sheet from moving to Hidden. This holds until
                // allowHide becomes true.
                if (newValue == s7_2.Hidden && !allowHide.value) {
                    showDiscardDialog.value = true
                    accepted = false
                } else {
                    accepted = true
                }
                return accepted
            }
            1 -> {
                val viewModel = second as WriteReviewViewModel
                val rating = first as v0_2<Double>
                val newRating = arg as Double
                val doubleValue: Double = newRating
                val stateFlow = viewModel.mutableStateFlow
                // Compare-and-set loop: it retries until no concurrent update lands between
                // reading the state and writing the copy with the new rating.
                while (true) {
                    val value = stateFlow.value
                    if (stateFlow.i(value, (value as WriteReviewState).copy(currentRatingScore = doubleValue))) {
                        break
                    }
                }
                rating.value = newRating
                return Unit
            }
        }
        return Unit
    }
}
