/*
 * Builds the Compose paywall screen from two composables that both read SessionViewModel2's
 * uiState. paywallScaffold places the caller's content as the top bar and subscribeSection as the
 * bottom bar. Between them it shows a scrolling list with the header, the plan options and a note.
 * subscribeSection works out the button label from the selected offer and the offer list, and
 * passes subscribe taps to the view model. onSkipOrSuccess runs from the Skip button, and again
 * whenever trial eligibility in the state becomes true.
 */
package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.paywall.components.PlanOptions
import app.paywall.components.SubscribeButton
import app.paywall.header.PaywallHeader
import app.platform.Apply
import app.platform.PlatformServiceEffect
import app.theme.PaywallDefaults
import app.ui.SessionViewModel2
import f3.n1_2
import app.ui2.f0_2

/**
 * Bottom subscribe section: the subscribe button and a skip button below it.
 */
@Composable
fun subscribeSection(
    modifier: Modifier = Modifier,
    viewModel: SessionViewModel2,
    onSkipOrSuccess: () -> Unit,
) {
    // collectAsState makes this section recompose each time uiState emits a new value.
    val state by viewModel.uiState.collectAsState()
    // selectedId is used as a list index, and getOrNull gives null when it is out of range. For
    // example, with two offers and selectedId 3 the result is false, so the label falls back to
    // "Subscribe".
    val isTrialAvailable = state.offers.getOrNull(state.selectedId)?.isTrial ?: false
    // This value is remembered across recompositions and only starts as false here. It is passed
    // unchanged to SubscribeButton and to onSubscribe.
    var isTrialEnabled by remember { mutableStateOf(false) }
    val isTrialEligible = state.trialEligible

    // The effect is keyed on eligibility, so it runs on first composition and again only when that
    // value changes. Each run calls onSkipOrSuccess if eligibility is true.
    LaunchedEffect(isTrialEligible) {
        if (state.trialEligible == true) onSkipOrSuccess()
    }

    // These are the navigation bar insets as padding. Their start and end sides are added to the
    // theme content padding below.
    val insets = WindowInsets.navigationBars.asPaddingValues()
    val bottomInsets = WindowInsets.navigationBars.asPaddingValues()

    // Fades the section in over the content scrolled beneath it
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colorScheme.background.copy(alpha = 0f),
                        MaterialTheme.colorScheme.background.copy(alpha = 5f),
                        MaterialTheme.colorScheme.background,
                        MaterialTheme.colorScheme.background,
                    )
                )
            )
    ) {
        // Start and end are measured with a fixed left-to-right direction, so they act as left and
        // right in every locale. The 24dp top padding gives the gradient room to fade in above the
        // button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = insets.calculateStartPadding(LayoutDirection.Ltr) + PaywallDefaults.contentPadding.start,
                    top = 24.dp,
                    end = insets.calculateEndPadding(LayoutDirection.Ltr) + PaywallDefaults.contentPadding.end,
                    bottom = bottomInsets.calculateBottomPadding(),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When the offer list is empty, the no-offer text replaces both the trial label and
            // the subscribe label.
            var buttonText = if (isTrialAvailable) "Start free trial" else "Subscribe"
            val noOffers = state.offers.isEmpty()
            if (noOffers) {
                buttonText = "No offer available"
            }
            // Tapping calls viewModel.onSubscribe with whatever isTrialEnabled holds at that
            // moment.
            SubscribeButton(
                buttonText = buttonText,
                trialEnabled = isTrialEnabled,
                isEnabled = noOffers,
                onTrialToggle = { viewModel.onSubscribe(isTrialEnabled) },
            )
            Spacer(Modifier.height(4.dp))
            // Skip uses the same callback as trial eligibility, so the caller cannot tell the two
            // cases apart.
            TextButton(
                onClick = { onSkipOrSuccess() },
                modifier = Modifier.heightIn(min = f0_2.i).fillMaxWidth(),
                contentPadding = f0_2.c(f0_2.i),
            ) {
                Text("Skip")
            }
            Spacer(Modifier.height(4.dp))
        }
    }
}

/**
 * Paywall screen: [content] as the top bar, the subscribe section as the bottom bar
 * and the offer list in between.
 */
@Composable
fun paywallScaffold(
    viewModel: SessionViewModel2,
    content: @Composable () -> Unit,
    onSkipOrSuccess: () -> Unit,
) {
    PlatformServiceEffect(n1_2.r.current).Apply()
    // Scaffold's innerPadding includes the heights of both bars. The list adds that padding so its
    // first and last rows are not laid under the bars.
    Scaffold(
        topBar = content,
        bottomBar = {
            subscribeSection(viewModel = viewModel, onSkipOrSuccess = onSkipOrSuccess)
        },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape),
            contentPadding = PaddingValues(
                start = innerPadding.calculateStartPadding(LayoutDirection.Ltr) + PaywallDefaults.contentPadding.start,
                top = innerPadding.calculateTopPadding() + 16.dp,
                end = innerPadding.calculateEndPadding(LayoutDirection.Ltr) + PaywallDefaults.contentPadding.end,
                bottom = innerPadding.calculateBottomPadding(),
            ),
        ) {
            // Everything sits in one item, so the header, the plans and the note scroll as a
            // single block instead of lazily row by row.
            item {
                Column {
                    PaywallHeader()
                    Spacer(Modifier.height(24.dp))
                    // The plan options receive the same view model whose state the subscribe
                    // section reads.
                    PlanOptions(viewModel)
                    Text(
                        "Cancel anytime. No extra fees.",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.secondary,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                    )
                }
            }
        }
    }
}
