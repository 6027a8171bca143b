// The data layer under the name continue listening (app/audiobook/ui/BookScreens.showDataSection) takes it by.
package layer

/**
 * An alias only: DataLayer and ReaderViewModel are the same type.
 */
typealias DataLayer = app.fetch.ReaderViewModel
