/*
 * Compose building blocks for the premium subscription screen: plan cards, a status card, a
 * benefit list, a loading-aware action button, two title bars and a one-button dialog. OfferList
 * is the only piece wired to state. It collects the entitlements state from SessionViewModel and
 * renders one SubscriptionOfferItem per plan. A tap on a plan calls selectPlan with that plan's
 * position, and the highlighted card is whichever position equals the state's index. The other
 * composables are stateless and take everything through parameters or fixed resources.
 */
package app.premium

import DS.Plan
import DS.SessionViewModel
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.AppNavigator
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.checkmark
import resources.ok
import resources.premium_active
import resources.premium_inactive
import resources.premium_subtitle
import resources.premium_title
import resources.renews
import theme.BrandColors

/**
 * Card for one plan. The count parameter is the total number of plans shown, not a per-plan value.
 */
@Composable
fun SubscriptionOfferItem(
	subscriptionOfferInformationForDisplay: Plan,
	isSelected: Boolean,
	count: Int,
) {
	// One color drives both the border and the price text, so the price changes color together
	// with the selection.
	val borderColor = if (isSelected) {
		BrandColors.premium.gradientStart
	} else {
		MaterialTheme.colorScheme.surfaceContainerHighest
	}

	Surface(
		modifier = Modifier
			.fillMaxWidth()
			.border(1.6.dp, borderColor, RoundedCornerShape(16.dp)),
		shape = RoundedCornerShape(16.dp),
	) {
		Column(
			modifier = Modifier.padding(12.dp),
		) {
			Text(
				text = subscriptionOfferInformationForDisplay.title,
				fontWeight = FontWeight.Medium,
			)
			Text(
				text = subscriptionOfferInformationForDisplay.price,
				color = borderColor,
			)
			// The renews label depends only on how many plans are listed. With 3 plans, every card
			// shows it. With a single plan, no card does.
			if (count > 1) {
				Text(
					text = stringResource(Res.string.renews),
					style = MaterialTheme.typography.labelSmall,
				)
			}
		}
	}
}

/**
 * Chooses between the active and inactive premium strings. The caller supplies size and placement
 * through modifier.
 */
@Composable
fun PremiumStatusCard(
	modifier: Modifier = Modifier,
	isPremium: Boolean,
) {
	Surface(
		modifier = modifier,
		shape = RoundedCornerShape(16.dp),
		color = MaterialTheme.colorScheme.surfaceContainerHigh,
	) {
		Text(
			text = stringResource(if (isPremium) Res.string.premium_active else Res.string.premium_inactive),
			modifier = Modifier.padding(16.dp),
		)
	}
}

/** A single benefit line: checkmark, title and an optional description. */
@Composable
fun FeatureItem(
	modifier: Modifier = Modifier,
	title: String,
	description: String?,
) {
	Row(
		modifier = modifier
			.fillMaxWidth()
			.padding(horizontal = 12.dp, vertical = 8.dp),
	) {
		// The checkmark uses the same brand color as a selected plan's border.
		Icon(
			painter = painterResource(Res.drawable.checkmark),
			contentDescription = "Checkmark Icon",
			modifier = Modifier.size(18.dp),
			tint = BrandColors.premium.gradientStart,
		)
		Spacer(modifier = Modifier.width(8.dp))
		Column {
			Text(
				text = title,
				fontWeight = FontWeight.Medium,
				style = MaterialTheme.typography.bodyMedium,
			)
			// When description is null, both the 4 dp spacer and the second text are skipped, so
			// the row holds only the title.
			if (description != null) {
				Spacer(modifier = Modifier.height(4.dp))
				Text(
					text = description,
					color = MaterialTheme.colorScheme.secondary,
					fontSize = 13.sp,
					lineHeight = 18.sp,
				)
			}
		}
	}
}

/**
 * A fixed list of nine benefits. Its titles and descriptions are literal strings, not Res.string
 * entries like the other texts in this file.
 */
@Composable
fun FeatureList() {
	Column(
		modifier = Modifier.padding(vertical = 8.dp),
	) {
		FeatureItem(title = "20,000+ classic audiobooks", description = "Timeless works, ad-free and ready to explore.")
		FeatureItem(title = "Talewise Originals", description = "Hear exclusive productions you won\u2019t find anywhere else.")
		FeatureItem(title = "Remastered audio", description = "Enjoy unlimited studio-grade, crystal-clear audio.")
		FeatureItem(title = "Offline downloads", description = "Take your library anywhere\u2014no internet connection required.")
		FeatureItem(title = "Read-while-listening", description = "See the text as you listen, including all Talewise Originals.")
		FeatureItem(title = "Sleep timer", description = "Drift off to stories, hands-free.")
		FeatureItem(title = "Dictionary", description = "Built-in dictionary (English only). Including synonyms. Available offline.")
		FeatureItem(title = "Translator", description = "Translate text to your language (from English only).")
		FeatureItem(title = "Highlights", description = "Highlight text and find it back easily in your bookmarks.")
	}
}

/**
 * A full-width button at least the medium container height. It is disabled while loading or when
 * disabled is true.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ActionButton(
	modifier: Modifier = Modifier,
	text: String,
	loading: Boolean,
	disabled: Boolean,
	onClick: () -> Unit,
) {
	Button(
		onClick = onClick,
		modifier = modifier
			.heightIn(min = ButtonDefaults.MediumContainerHeight)
			.fillMaxWidth(),
		enabled = !loading && !disabled,
		contentPadding = ButtonDefaults.contentPaddingFor(ButtonDefaults.MediumContainerHeight),
	) {
		// While loading, a 20 dp spinner replaces the label. The minimum height keeps the button
		// from shrinking during the swap.
		if (loading) {
			CircularProgressIndicator(
				modifier = Modifier.size(20.dp),
				strokeWidth = 2.dp,
			)
		} else {
			Text(
				text = text,
				fontWeight = FontWeight.Medium,
				style = MaterialTheme.typography.bodyMedium,
			)
		}
	}
}

/** Основной интерфейс выбора подписки. */
@Composable
fun OfferList(
	viewModel: SessionViewModel,
) {
	// Reading collectAsState().value here subscribes this composable, so every new entitlements
	// value recomposes the list with the current plans and index.
	val state = viewModel.entitlements.collectAsState().value
	val plans = state.list
	// Each card compares this index with its own position. If the index matches no position, for
	// example -1 or a value at or past the plan count, no card is highlighted.
	val selectedPlanIndex = state.index

	Column {
		Column(
			verticalArrangement = Arrangement.spacedBy(8.dp),
		) {
			// План подписки
			plans.forEachIndexed { index, plan ->
				Box(
					modifier = Modifier
						.fillMaxWidth()
						.clickable { viewModel.selectPlan(index) },
				) {
					// The clickable sits on the wrapping Box, so a tap anywhere on the card
					// selects the plan. The card itself handles no input.
					SubscriptionOfferItem(
						subscriptionOfferInformationForDisplay = plan,
						isSelected = (selectedPlanIndex == index),
						count = plans.size,
					)
				}
			}
		}

		Spacer(modifier = Modifier.height(24.dp))
	}
}

/**
 * Despite the name, this renders a full top app bar. It shows the premium title and subtitle
 * centered, with a back arrow that calls navigateUp on the given navigator.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigateButton(
	modifier: Modifier = Modifier,
	navController: AppNavigator,
) {
	TopAppBar(
		title = {
			Text(text = stringResource(Res.string.premium_title))
		},
		subtitle = {
			Text(text = stringResource(Res.string.premium_subtitle))
		},
		modifier = modifier,
		navigationIcon = {
			IconButton(
				onClick = { navController.navigateUp() },
			) {
				Icon(
					imageVector = Icons.AutoMirrored.Filled.ArrowBack,
					contentDescription = null,
				)
			}
		},
		actions = {},
		titleHorizontalAlignment = Alignment.CenterHorizontally,
		colors = TopAppBarDefaults.topAppBarColors(
			containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
		),
	)
}

/**
 * Same bar as NavigateButton, but with an empty navigationIcon slot so it offers no back action,
 * and without the centered title alignment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PremiumFooter(
	modifier: Modifier = Modifier,
) {
	TopAppBar(
		title = {
			Text(text = stringResource(Res.string.premium_title))
		},
		subtitle = {
			Text(text = stringResource(Res.string.premium_subtitle))
		},
		modifier = modifier,
		navigationIcon = {},
		actions = {},
		colors = TopAppBarDefaults.topAppBarColors(
			containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
		),
	)
}

/**
 * A dialog whose only content is an OK button. It keeps no visibility state, so the caller must
 * stop composing it when onDismissRequest fires.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissableDialog(
	onDismissRequest: () -> Unit,
) {
	// Back press and outside taps reach onDismissRequest through this lambda. The OK button calls
	// the same callback, so every way of closing ends in the same handler.
	BasicAlertDialog(
		onDismissRequest = { onDismissRequest() },
	) {
		Surface(
			shape = RoundedCornerShape(16.dp),
		) {
			Column(
				modifier = Modifier.padding(24.dp),
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				Button(
					onClick = onDismissRequest,
				) {
					Text(text = stringResource(Res.string.ok))
				}
			}
		}
	}
}
