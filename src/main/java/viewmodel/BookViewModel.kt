package viewmodel

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The Android Auto view model of the media service: its scope and the application context. */
class BookViewModel(val scope: CoroutineScope, val context: Context)
