package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.book.ui.ReviewData
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import contact.LabeledIconButton
import cymeria.models.CreatorSocialMediaLink
import icons.rememberIconPainter
*/
import app.navigation.AppNavigator
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import provider.linkIcon
*/
import reviews.ReviewItem

// kind 0: highlight row, 1: review row, otherwise: social media link row
class ReaderItemContent {
    val kind: Int
    val items: List<*>
    val argument: Any?
    val target: Any?

    constructor(items: List<*>, argument: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.items = items
        this.argument = argument
        this.target = target
    }

    /**
     * Review rows only: the state goes in target and the navigator in argument.
     */
    constructor(items: List<*>, state: State<*>, navigator: AppNavigator) {
        kind = 1
        this.items = items
        target = state
        argument = navigator
    }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val navigator = argument as AppNavigator
                val viewModel = target as ReaderViewModel
                val item = items[index] as HighlightState
                // Keyed on navigator, view model and item so the callback is rebuilt only when one
                // of them changes across recompositions.
                val onHighlightBookmark = remember(navigator, viewModel, item) {
                    HighlightCallback(navigator, viewModel, item, 0)
                }
                val onClickHighlight = remember(viewModel, item) {
                    ReaderCallback(viewModel, item)
                }
                // No play action is offered from this row.
                HighlightsContent(
                    highlightState = item,
                    onHighlightBookmark = onHighlightBookmark,
                    onlickHighlight = onClickHighlight,
                    onPlayBook = null
                )
            }
            1 -> {
                val review = items[index] as ReviewData
                Column {
                    ReviewItem(null, target as State<*>, review, argument as AppNavigator)
                    // Adds 12 dp below every review, including the last one.
                    Spacer(Modifier.height(12.dp))
                }
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            else -> {
                val uriHandler = argument as r7.b_2
                val link = items[index] as CreatorSocialMediaLink
                val url = link.url
                // Labels follow the enum's declaration order, so reordering or inserting a link
                // type shifts every label; an ordinal past 7 throws.
                val label = when (link.type.ordinal) {
                    0 -> "Librivox"
                    1 -> "X"
                    2 -> "Instagram"
                    3 -> "Facebook"
                    4 -> "Youtube"
                    5 -> "TikTok"
                    6 -> "LinkedIn"
                    7 -> "Website"
                    else -> throw NoWhenBranchMatchedException()
                }
                LabeledIconButton(
                    label,
                    Color.Transparent,
                    MaterialTheme.colorScheme.onBackground,
                    rememberIconPainter(linkIcon()),
                    MaterialTheme.colorScheme.secondaryContainer,
                    remember(uriHandler, url) {
                        HighlightCallback(uriHandler, url, target as q1.v0_2, 2)
                    }
                )
            }
*/
        }
    }
}
