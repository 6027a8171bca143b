// Exists nowhere: written from its caller, the category screen's list (app/actions/
// CategoryScreenContent variant 1), whose header it is (kind 12, over the category's view model):
// the description (fq.f_2 kind 12) and the sub-categories' chips (fq.f_2 kind 11's label; a click
// is NavigationCallback kind 3). The list composes it with its modifier.
@file:Suppress("UNCHECKED_CAST")

package app.headers

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.books.screen.CategoryViewModel
import app.books.screen.UiChip
import app.navigation.NavigationCallback
import fq.f_2

/**
 * The category list calls this as a three-argument function whose arguments are the modifier, the
 * Composer and the changed flags, all typed Any?.
 */
class SectionHeader(@JvmField val viewModel: CategoryViewModel, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The header lambda always receives 0 as its changed flags, whatever changed holds.
     */
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        // The composable is built as a local lambda and then called with the given Composer, so
        // its state collection and remember calls belong to the caller's composition. A modifier
        // that is not a Modifier, including null, falls back to the empty Modifier.
        val header: @Composable () -> Unit = {
            val state by viewModel.chipsSource.collectAsState()
            Column(modifier as? Modifier ?: Modifier) {
                (f_2(viewModel, 12) as (Any?, Composer, Int) -> Unit)(Modifier, currentComposer, 0)
                // The chip row scrolls horizontally with its own remembered scroll state, has 20
                // dp of padding on each side and puts 8 dp between chips.
                Row(
                    Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // selectedBook supplies the display names for sub-category ids; when it is
                    // null, every chip is labelled with its raw id.
                    val selection = viewModel.selectedBook
                    // A null chip list or chips state gives no chips, which leaves only the
                    // description.
                    for (id in state.chips?.chips.orEmpty()) {
                        // Example: an id "sci-fi" whose sub-category has displayName "Science
                        // fiction" gets that label, while an id with no matching sub-category
                        // keeps "sci-fi".
                        val label = selection?.subCategories?.firstOrNull { it.subCategoryId == id }?.displayName ?: id
                        val chip = UiChip(id, label)
                        // Every chip whose id equals selectedChipId is selected; a null
                        // selectedChipId selects none.
                        val selected = id == state.chips?.selectedChipId
                        // The click hands NavigationCallback kind 3 the negated selection: true
                        // for an unselected chip, false for a selected one.
                        FilterChip(
                            selected = selected,
                            onClick = { NavigationCallback(3, viewModel, chip, selected).invoke(!selected) },
                            label = { Row { (f_2(chip, 11) as (Any?, Composer, Int) -> Unit)(this, currentComposer, 0) } },
                        )
                    }
                }
            }
        }
        (header as (Composer, Int) -> Unit)(composer as Composer, 0)
        // Always answers Unit, because the header is emitted into the composer as a side effect.
        return Unit
    }
}
