/*
 * Bundles up to three captured values and a kind code into one parameterless callback, and invoke
 * casts the captured values to the types that kind expects. Kind 0 navigates the reader's route
 * controller to a route built from the book id and the session's current line and column. Kind 1
 * builds a SyncTask. Any other kind selects a string in the settings view model and sets a state
 * holder to false.
 */
package app.compose

import reader.Navigator
import reader.ReaderRoute

import remote.RemoteClient

import routing.RouteController

import runtime.ComposeStateHolder

import settings.SettingsViewModel

import storage.StorageGateway

import sync.SyncService
import sync.SyncTask

import app.compose.bridge.NavigationMapper

/** Parameterless callback whose behaviour is chosen by [kind]. */
class SwitchedFunction0(
    val param0: Any?,
    val param1: Any?,
    val param2: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * The gateway goes into param0, the client into param1 and the service into param2, and kind 1
     * casts them back in exactly that layout.
     */
    constructor(param0: SyncService, param1: StorageGateway, param2: RemoteClient) : this(param1, param2, param0, 1)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val edgeOptions = param0 as Navigator
                val bookId = (param1 as BookEntry).bookId
                val mutation = (param2 as ReaderSession).position
                val line = mutation.line
                val persistLocation = mutation.column
                val blockRange: RouteController = edgeOptions.controller
                val parent = ReaderRoute(bookId.asString(), false, Integer.valueOf(line), Integer.valueOf(persistLocation))
                blockRange.navigate(NavigationMapper(5), parent)
                return Unit
            }
            1 -> return SyncTask(param2 as SyncService, param0 as StorageGateway, param1 as RemoteClient)
            else -> {
                val settings = param0 as SettingsViewModel
                val it = param1 as String
                val booksViewModel = param2 as ComposeStateHolder
                settings.select(it)
                booksViewModel.setValue(false)
                return Unit
            }
        }
    }
}
