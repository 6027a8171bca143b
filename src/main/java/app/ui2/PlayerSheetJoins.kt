package app.ui2

import app.dictionary.ui.ReaderViewModelAction
import app.reader.ReaderViewModel

/** The player's sheets' actions (app/components/PlayerSettingsKt) under the name they import: the reader's view-model actions. */
fun ViewModelAction(viewModel: ReaderViewModel, kind: Int) = ReaderViewModelAction(viewModel, kind)
