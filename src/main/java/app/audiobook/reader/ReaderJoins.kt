// The data layer under the name that app/audiobook/ui/ComposeLambda2 kind 4 imports.
package app.audiobook.reader

/**
 * In this package ReaderViewModel means app.fetch's class itself, not a new type.
 */
typealias ReaderViewModel = app.fetch.ReaderViewModel
