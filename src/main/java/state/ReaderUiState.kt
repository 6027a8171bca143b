package state

/** The reader's state under the name the reader's pager (app/dictionary/ui/ConstrainedContent) imports. */
typealias ReaderUiState = app.dictionary.ui.ReaderState
