package player

/** The media session's player prepared on the main thread (kind 10 of app.coroutine.SuspendBlock), under the name Android Auto's play (SessionCoroutine) uses. */
typealias PreparePlayerBlock = app.coroutine.SuspendBlock
