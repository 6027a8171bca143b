/*
 * A single process-wide flag that starts true. Any code can set it through the companion, and
 * collectors see each change.
 */
package com.welnorio.android.medialibraryservice

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Android Auto's cover art (its content provider is not in the source): whether the browse tree is
 * still loading, cleared once ActionHandler kind 11 builds the tabs.
 */
class AndroidAutoCoverArtProvider {
    companion object {
        val isLoading = MutableStateFlow(true)
    }
}
