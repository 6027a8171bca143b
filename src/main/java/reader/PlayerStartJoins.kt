package reader

import app.player.ReaderSuspendAction
import bookmodels.BookId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The player view model's start (app.network.ReaderSuspendTask, its last case) names the view
// model and its parts in this package.

typealias ReaderViewModel = app.player.ReaderViewModel

/** The player view model's tasks in the form the start launches them: ReaderSuspendAction's kinds (2: the remastered prompt). */
@Suppress("UNUSED_PARAMETER")
fun ReaderTasks(viewModel: ReaderViewModel, bookId: BookId, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit =
    { ReaderSuspendAction(viewModel, bookId, kind).invoke() }

/** The player view model's listener of the player's errors: the first commit's ResetLambda mode 1 (its popup's code). */
typealias PlayerEventHandler = app.player.ResetLambda
