package app.coroutines

import app.reader.PaginationParams
import app.reader.PaginationTask
import app.reader.ReaderViewModel

/** The reader's pagination of the current section (app.reader.PaginationCoroutine runs it). */
fun BackgroundTask(vm: ReaderViewModel, params: PaginationParams): PaginationTask = PaginationTask(vm, params)
