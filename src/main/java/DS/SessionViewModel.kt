/*
 * Keeps the premium screen's plans and the selected index in one state flow: a coroutine started
 * in init maps each offer list that the repository publishes into plans, and selectPlan changes
 * only the index.
 */
package DS

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow3.BookRepository
import billing.SubscriptionOfferDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The plans that the premium screen lists, and the index of the selected one. */
data class Entitlements(val list: List<Plan>, val index: Int)

/**
 * The premium screen's view model (OfferList): the premium repository's offers as plans, and the
 * plan that the user selected.
 */
class SessionViewModel(val premiumRepository: BookRepository) : ViewModel() {
    val entitlements = MutableStateFlow(Entitlements(emptyList(), 0))

    init {
        viewModelScope.launch {
            // Each new offer list replaces the plans but keeps the selected index as it was; the
            // collection runs until the view model's scope ends.
            @Suppress("UNCHECKED_CAST")
            (premiumRepository.offersFlow as StateFlow<List<SubscriptionOfferDetails>>).collect { offers ->
                entitlements.update { it.copy(list = offers.map(::Plan)) }
            }
        }
    }

    /**
     * Stores the index as given and leaves the plan list untouched.
     */
    fun selectPlan(index: Int) {
        entitlements.update { it.copy(index = index) }
    }
}
