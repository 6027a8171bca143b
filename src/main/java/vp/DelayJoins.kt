package vp

/** kotlinx.coroutines' delay(timeMillis) under its shrunk name. */
suspend fun k(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
