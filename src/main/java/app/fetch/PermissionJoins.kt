package app.fetch

import app.coroutine.TaggedHolder

/** The holder's target, as the notification permission request reads it (its requester). */
val TaggedHolder.payload: Any? get() = target
