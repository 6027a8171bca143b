/*
 * Renders the paywall's offers as a column of selectable cards, plus a full-width subscribe
 * button. The cards read offers and selectedId from the view model's state. A tap on a card
 * reports that card's index through selectOffer, so selectedId is a position in offers. The new
 * state then recomposes the cards with the new selection.
 */
package app.paywall.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.SessionViewModel2

/** The paywall's offers, one card each; a tap selects the offer that the subscribe button buys. */
@Composable
fun PlanOptions(viewModel: SessionViewModel2) {
    // collectAsState recomposes this composable whenever uiState emits; .value is that pass's
    // state.
    val state = viewModel.uiState.collectAsState().value
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        state.offers.forEachIndexed { index, plan ->
            val selected = index == state.selectedId
            Surface(
                modifier = Modifier.fillMaxWidth().clickable { viewModel.selectOffer(index) },
                shape = RoundedCornerShape(16.dp),
                border = BorderStroke(
                    if (selected) 2.dp else 1.dp,
                    if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                ),
            ) {
                Column(Modifier.padding(12.dp)) {
                    Text(plan.title, fontWeight = FontWeight.Medium)
                    Text(plan.price, color = MaterialTheme.colorScheme.secondary)
                }
            }
        }
    }
}

/**
 * The subscribe button. The paywall passes isEnabled = "no offers" beside the label "No offer
 * available", so the button is off then.
 */
@Composable
fun SubscribeButton(buttonText: String, trialEnabled: Boolean, isEnabled: Boolean, onTrialToggle: () -> Unit) {
    // The button is enabled exactly when isEnabled is false. The paywall passes true when there
    // are no offers, so the button is off then. A tap calls onTrialToggle.
    Button(onClick = onTrialToggle, enabled = !isEnabled, modifier = Modifier.fillMaxWidth()) {
        // Bold when trialEnabled, medium otherwise; only the weight changes.
        Text(buttonText, fontWeight = if (trialEnabled) FontWeight.Bold else FontWeight.Medium)
    }
}
