package app.dictionary.ui

/** The until-the-end-of-the-chapter timer state (app.coroutine.IdleState) as the value ReaderViewModelAction kind 20 names. */
val IdleState: app.coroutine.IdleState get() = app.coroutine.IdleState.INSTANCE
