/*
 * Builds the paywall's ResultItem state from the premium repository. On creation it seeds
 * isPremium from the current premium state, then keeps isPremium and the plan list current by
 * combining the two repository flows for the view model's lifetime. Selection stores only an index
 * into offers, which onSubscribe reads back.
 */
package app.ui

import DS.Plan
import android.support.v4.media.session.b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow3.BookRepository
import app.flow3.PremiumState
import billing.SubscriptionOfferDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * What the paywall and the plans screen show: whether the user has Premium, the offers, the
 * selected offer, and trialEligible, the answer to a subscription (null until the user subscribes,
 * then whether billing made the user Premium; only true leaves the paywall).
 */
data class ResultItem(
    val isPremium: Boolean,
    val offers: List<Plan>,
    val selectedId: Int,
    val trialEligible: Boolean?,
)

/**
 * The paywall's view model, over the premium repository (app.flow3.BookRepository built from the
 * billing repository): its premium state and the offers that billing knows.
 */
class SessionViewModel2(val premiumRepository: BookRepository) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    private val premiumState = premiumRepository.premiumState as StateFlow<PremiumState>

    @Suppress("UNCHECKED_CAST")
    private val offers = premiumRepository.offersFlow as StateFlow<List<SubscriptionOfferDetails>>

    /**
     * Starts with no offers and index 0 selected; the plans arrive from the collector below.
     */
    val uiState = MutableStateFlow(ResultItem(b_2.O(premiumState.value), emptyList(), 0, null))

    init {
        viewModelScope.launch {
            // combine emits once both flows hold a value and again on any change, mapping each
            // offer to a Plan.
            combine(premiumState, offers) { state, offers -> b_2.O(state) to offers.map(::Plan) }
                .collect { (isPremium, plans) -> uiState.update { it.copy(isPremium = isPremium, offers = plans) } }
        }
    }

    /**
     * The index is stored without a bounds check; onSubscribe treats an index out of range as no
     * selection.
     */
    fun selectOffer(index: Int) {
        uiState.update { it.copy(selectedId = index) }
    }

    /**
     * Subscribes to the selected plan, with its free-trial offer when [trialEnabled]. Play Billing's
     * purchase flow is a host that is not rebuilt here: the subscription's answer is the premium
     * state that billing gives, so while billing answers unpaid the paywall stays.
     */
    fun onSubscribe(trialEnabled: Boolean) {
        // Returns with no change when the index has no plan or findOffer finds no match; otherwise
        // it records whether the state is already PREMIUM.
        val plan = uiState.value.offers.getOrNull(uiState.value.selectedId) ?: return
        BookRepository.findOffer(offers.value, plan.title, trialEnabled) ?: return
        uiState.update { it.copy(trialEligible = premiumState.value == PremiumState.PREMIUM) }
    }
}
