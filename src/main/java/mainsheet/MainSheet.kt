// The player's main sheet's parts (app/components/PlayerSettingsKt.mainSection and sheet).
@file:Suppress("UNCHECKED_CAST")

package mainsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.audiobook.ui.ToolbarContent
import app.navigation.AppNavigator
import app.reader.ReaderViewModel
import bookmodels.BookId

/**
 * The main sheet's header: the first commit's app/audiobook/ui/ToolbarContent kind 2 (the book's
 * top bar), under the name that PlayerSettingsKt calls; the second state is the player's screen state.
 */
fun ComplexNested(navController: AppNavigator, bookId: BookId, reader: ReaderViewModel, uiState: State<*>, backStack: State<*>, enabled: Boolean) =
    ToolbarContent(navController, bookId, reader, uiState, backStack, enabled)

/** Kind 11: a sheet's content, its header ([content]) above its body. */
class ComposeContentLambda(private val body: Function2<*, *, *>, private val content: Function2<*, *, *>?, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    // scope and changed are ignored; the header and the body both compose with mask 0 in the
    // composer passed in, which must be a Composer or the cast throws. Returns Unit to meet the
    // Function3 contract.
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The header is called first, so it comes before the body in composition order; with a
        // null header, only the body is drawn.
        content?.let { (it as (Composer, Int) -> Any?)(composer as Composer, 0) }
        (body as (Composer, Int) -> Any?)(composer as Composer, 0)
        return Unit
    }
}
