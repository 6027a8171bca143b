package bq

import kotlinx.coroutines.Dispatchers

// kotlinx.coroutines.internal names that the files import from bq.

/** The main dispatcher's loader: `a` is Dispatchers.Main (the UI updates launch on it). */
object o_2 {
    @JvmField val a: kotlinx.coroutines.MainCoroutineDispatcher = Dispatchers.Main
}
