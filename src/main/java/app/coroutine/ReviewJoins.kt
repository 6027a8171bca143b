package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The user's review fields by name (the review text, the anonymous user id). */
typealias UserDataKey = ReviewField

/** A SuspendBlock (a Java suspend lambda of a receiver and a continuation) launched as a coroutine's block. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launch(context: CoroutineContext = EmptyCoroutineContext, block: SuspendBlock): Job =
    launch(context, block = block as suspend CoroutineScope.() -> Unit)

/** A SuspendBlock run as withContext's block (Android Auto's play prepares the session's player so, kind 10). */
@Suppress("UNCHECKED_CAST")
suspend fun withContext(context: CoroutineContext, block: SuspendBlock): Any? =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)
