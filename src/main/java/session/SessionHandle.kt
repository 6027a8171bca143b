package session

/** The media service's scope, as the Android Auto browser is given it. */
typealias SessionHandle = kotlinx.coroutines.CoroutineScope
