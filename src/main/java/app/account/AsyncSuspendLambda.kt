package app.account

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import app.books.BookViewModel
import app.codec.CodecRegistry
*/
import app.coroutine.ActionHandler
import app.coroutine.MultiSuspendLambda
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.host.PlaybackHost
import app.playback.PlaybackController
import app.results.DeferredHolder
*/
import app.state.FocusArtPacResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

// Several suspend bodies share this class; owner selects which one runs on purge.
internal class AsyncSuspendLambda(
    private val owner: Int,
    private val purge: Any,
) {
    /**
     * Returns Unit for every branch except the fallback, which returns the awaited result.
     */
    suspend fun invokeSuspend(): Any? {
        when (owner) {
            0 -> {
                // Collects until the updates flow completes or the coroutine is cancelled, so this
                // branch may never return.
                val token = purge as Token
                (token.source as FocusArtPacResult).store.updates.collect(ActionHandler(token, 17))
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            1 -> {
                val viewModel = purge as BookViewModel
                viewModel.refresh()
            }

            2 -> {
                val registry = purge as CodecRegistry
                // Builds the books flow on Dispatchers.IO, then combines it with settings state;
                // the combine runs on the caller's context.
                val books = withContext(Dispatchers.IO, MultiSuspendLambda(registry.viewModel, null, 4))
                combine(books, registry.settings.state, BookListCombiner(registry, null))
                    .collect(ActionHandler(registry, 18))
            }

            3 -> {
                val node = purge as SuspendingPointerInputModifierNodeImpl
                // Runs the handler with the pointer event handler as receiver, giving it the
                // node's input scope.
                with(node.pointerInputEventHandler) { node.invoke() }
            }

            4 -> {
                val controller = purge as PlaybackController
                controller.launch()
            }

            5 -> {
                val host = purge as PlaybackHost
                host.observe()
            }

            else -> return (purge as DeferredHolder).source.awaitResult()
*/
        }
        return Unit
    }
}
