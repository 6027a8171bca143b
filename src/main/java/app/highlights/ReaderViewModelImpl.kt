package app.highlights

/** The reader's view model, under the name the "Highlight" chip (app/net/reader/SuspendBlock kind 9) takes it by. */
typealias ReaderViewModelImpl = app.reader.ReaderViewModel
