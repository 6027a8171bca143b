/*
 * Prefetches every page image of one book in one of two modes chosen by kind. Both modes first
 * read whether the cached entry has enhanced pages and ask the repository to load the book. They
 * then wait on the book cache through BookEntryFlow and FilteredFlow until a loaded entry arrives,
 * marking trace points around the wait. Mode 0 issues plain prefetches. Any other kind also builds
 * a map with every page key set to false and hands it to one PageLoadCallback per page.
 */
package app.account

import bookmodels.BookIdId
import app.flow.FilteredFlow
import app.pages.PagePaths
import app.trace.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class EnhancedKeysLambda(
    private val tracker: BookProgressTracker,
    private val label: BookIdId,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = tracker.loader
        val repository = tracker.repository
        when (kind) {
            0 -> {
                val entry = repository.bookCache.first()[label.id]
                // The enhanced flag is read before the request, from the cache as it stands; a
                // missing entry or missing details counts as not enhanced.
                val enhanced = entry?.info?.details?.hasEnhanced ?: false
                repository.request(label)
                Trace.mark(tracker, "BE")
                val loaded = FilteredFlow(BookEntryFlow(repository.bookCache, label, 0), 2).first()
                Trace.mark(tracker, "AF")
                val pages = loaded?.pages
                if (pages != null) {
                    val size = pages.items.size
                    for (i in 0 until size) {
                        if (enhanced) {
                            // For a book labelled X with 2 pages and enhanced on, the keys are
                            // X_0_enhanced, X_0, X_1_enhanced, X_1, with each enhanced page
                            // requested before its plain one.
                            val key = "${label}_${i}_enhanced"
                            loader.prefetch(PagePaths.path(label, i, true), key)
                        }
                        val key = "${label}_$i"
                        loader.prefetch(PagePaths.path(label, i, false), key)
                    }
                }
            }
            else -> {
                val entry = repository.bookCache.first()[label.id]
                val enhanced = entry?.info?.details?.hasEnhanced ?: false
                repository.request(label)
                Trace.mark(tracker, "BEFORE")
                val loaded = FilteredFlow(BookEntryFlow(repository.bookCache, label, 1), 3).first()
                Trace.mark(tracker, "AFTER")
                val pages = loaded?.pages
                if (pages != null) {
                    // The map is filled with every key before any prefetch starts, so it is
                    // complete when the callbacks receive it.
                    val map = HashMap<String, Boolean>()
                    val size = pages.items.size
                    for (i in 0 until size) {
                        if (enhanced) {
                            map["${label}_${i}_enhanced"] = false
                        }
                        map["${label}_$i"] = false
                    }
                    for (i in 0 until pages.items.size) {
                        if (enhanced) {
                            val key = "${label}_${i}_enhanced"
                            loader.prefetchWithCallback(PagePaths.path(label, i, true), key, PageLoadCallback(map, key, tracker, label, 0))
                        }
                        val key = "${label}_$i"
                        loader.prefetchWithCallback(PagePaths.path(label, i, false), key, PageLoadCallback(map, key, tracker, label, 1))
                    }
                }
            }
        }
    }
}
