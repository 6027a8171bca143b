/*
 * Suspend function object that moves a bottom sheet to a state chosen by an integer index: partial
 * expand, show or full expand, and hide for every unlisted index.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class StateLambda(
    private val sheetState: SheetState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0, 7 -> sheetState.partialExpand()
            4, 6 -> sheetState.show()
            2, 5, 8, 10, 12 -> sheetState.expand()
            else -> sheetState.hide()
        }
    }
}
