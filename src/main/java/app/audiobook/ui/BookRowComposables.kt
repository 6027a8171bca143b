// Exists nowhere: written from its caller, the home row's trailing more card (ItemCardContent
// variant 0): a card of the row's height whose tap runs the more action; its art is not in the
// source, so it shows a forward arrow.
package app.audiobook.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Home-row composables in a static form that Java calls, each taking the composer and change mask
 * as plain arguments.
 */
object BookRowComposables {
    @JvmStatic
    fun MoreCard(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
        // The card is a composable lambda cast to (Composer, Int) -> Unit and run in the caller's
        // composer with mask 0; changed is not passed on.
        val body: @Composable () -> Unit = {
            OutlinedCard(onClick = onClick, modifier = modifier.fillMaxHeight()) {
                // The box also fills the height, so Center puts the arrow at the card's vertical
                // middle; then(Modifier) adds nothing.
                Box(Modifier.fillMaxHeight().then(Modifier), contentAlignment = Alignment.Center) {
                    // ArrowForward is deprecated in material-icons, and the suppression silences
                    // that warning; a null contentDescription marks the arrow as decorative.
                    @Suppress("DEPRECATION")
                    Icon(Icons.Filled.ArrowForward, contentDescription = null, modifier = Modifier.align(Alignment.Center))
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Continue listening under the name its restart (ComposeLambda variant 0) calls it by. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BookRow(
        modifier: Modifier?, viewModel: app.ui.SessionViewModel3, state: androidx.compose.runtime.MutableState<*>, covers: Map<*, *>,
        onClick: Function1<Any?, Any?>, navController: app.navigation.AppNavigator, composer: Composer, changed: Int,
    ) = BookScreens.showContinueList(modifier, viewModel, state as androidx.compose.runtime.MutableState<Any?>, covers, onClick, navController, composer, changed)
}
