// The kinds of app/dictionary/ui/ReaderViewModelAction.kt (the reader's click actions) that stay
// out of the build, moved here unchanged from its `when (kind)`: the reader's text mode (navigation,
// the reader state's reloads, bookmarks, sharing) reads view-model members of another version
// (navController.navigateUp, recordLastReadTime, library, loadBookmarks ...), and kind 20
// (the sleep timer to the end of the chapter) writes ReaderStateFlow.Timed, which exists nowhere
// (README). Their imports:
// import app.audiobook.ui2.AudiobookComposables
// import app.coroutine.ReaderStateFlow

            1 -> vm.navController.navigateUp()
            3 -> vm.uiState.update { it.copy(successMessage = null) }
            // The read time is recorded before the coroutine starts, so it is stored even if the
            // launched work later fails.
            4 -> { vm.recordLastReadTime(); vm.viewModelScope.launch(block = ReaderStateCoroutine(vm, null, 8)) }
            5 -> { vm.recordLastReadTime(); vm.viewModelScope.launch(block = ReaderStateCoroutine(vm, null, 9)) }
            6 -> { vm.refreshContent(); vm.recordLastReadTime() }
            // Kinds 9 and 10 differ only in removing or adding the book; bookmarks are reloaded
            // after the library change so they reflect it.
            9 -> { vm.resetTransientState(); vm.dataLayer.library.remove(vm.bookSource); vm.loadBookmarks(); vm.recordLastReadTime() }
            10 -> { vm.resetTransientState(); vm.dataLayer.library.add(vm.bookSource); vm.loadBookmarks(); vm.recordLastReadTime() }
            11 -> vm.resetTransientState()
            19 -> {
                vm.clearPlayerState()
                val state = vm.uiState.value
                val detailsKey = AudiobookComposables.detailsKey(
                    state.title,
                    state.author,
                    vm.bookSource.id()
                )
                vm.activityLevelDataLayer.linkOpener.open(detailsKey)
            }
            20 -> {
                val sleepTimer = vm.dataLayer.sleepTimer
                sleepTimer.cancel()
                (sleepTimer.state as MutableStateFlow<ReaderStateFlow.Timed>).value = ReaderStateFlow.Timed(
                    value = IdleState,
                    expirationTimeMillis = 0L
                )
                vm.clearPlayerState()
            }
