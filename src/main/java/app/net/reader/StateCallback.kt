package app.net.reader

/** SuspendBlock under the name the reader's page (DictionaryScreens: the "Highlight" chip, kind 9) takes it by. */
typealias StateCallback = SuspendBlock
