package yp

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' MutableStateFlow(value) factory under its shrunk name. */
fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)
