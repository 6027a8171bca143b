package app.reader

// Moved out of ReaderCommands.kt (members of ReaderCommands there, over its vm), which is in the
// build: the bookmark commands hand the data layer's bookmarkStore the book alone (saveFor,
// removeFor) and read nothing back, and no file says what that store is, nor BookIdTextId
// (README, issue 15), so this file stays out.

import app.bookmodels.BookIdTextId

suspend fun ReaderCommands.saveBookmark() {
    // Bookmarks apply only to text books; other sources are ignored.
    if (vm.bookSource is BookIdTextId) {
        vm.dataLayer.bookmarkStore.saveFor(vm.bookSource)
    }
}

suspend fun ReaderCommands.removeBookmark() {
    if (vm.bookSource is BookIdTextId) {
        vm.dataLayer.bookmarkStore.removeFor(vm.bookSource)
    }
}
