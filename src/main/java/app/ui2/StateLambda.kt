@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class StateLambda(
    private val store: SheetState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Several indices share each sheet action; any index not listed hides the sheet.
        when (index) {
            0, 7 -> store.partialExpand()
            4, 6 -> store.show()
            2, 5, 8, 10, 12 -> store.expand()
            else -> store.hide()
        }
    }
}
