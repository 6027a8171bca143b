// The player's start (app.coroutines2.CoroutineBody kind 27) names the media controller's source in
// package yh.
@file:Suppress("ClassName")

package yh

import app.search.SearchManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The media-player source: the media controller's connection. */
typealias c_2 = SearchManager

/** getConnectedPlayer, called by a compiled state machine with its own continuation. */
@Suppress("UNCHECKED_CAST")
fun SearchManager.f(continuation: Continuation<*>): Any? =
    (suspend { getConnectedPlayer() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
