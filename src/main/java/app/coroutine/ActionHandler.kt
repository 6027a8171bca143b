package app.coroutine

import DS.ItemState
import app.account.BookMetadataMapping
import app.account.BooksProgressData
import app.androidauto.AndroidAutoSection
import app.androidauto.AndroidAutoState
import app.androidauto.AndroidAutoTab
import app.book2.BookProcessedMetadata
import app.book2.BookRepository
import app.lists.AutoLists
import app.tuple.FoldPair
import app.util.DebugLog
import viewmodel.BookViewModel
import cymeria.models.BookMetadata
import cymeria.models.CreatorMetadata
import com.welnorio.R
import com.welnorio.android.medialibraryservice.AndroidAutoCoverArtProvider
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// The index selects which kind of target receives the collected values.
class ActionHandler(private val target: Any,
                    private val index: Int) : FlowCollector<Any?> {

    /**
     * Unchecked casts on both target and value, so a mismatch between index and the emitted type
     * fails with ClassCastException at emit time.
     */
    override suspend fun emit(value: Any?) {
        val owner = target
        when (this.index) {
            11 -> {
                val tuple = value as FoldPair
                val progress = tuple.first as BooksProgressData
                val map = tuple.second as Map<*, *>
                val list = tuple.third as List<*>
                val map2 = tuple.fourth as Map<*, *>
                tuple.fifth as Boolean
                val itemState = tuple.sixth as ItemState
                // Cleared before the tabs are built, so the loading flag drops even if no "For
                // you" tab follows.
                AndroidAutoCoverArtProvider.isLoading.value = false
                val viewModel = owner as BookViewModel
                val isEnabled = android.support.v4.media.session.b_2.O(itemState.renderer.mode)
                val state = viewModel.androidAutoState as MutableStateFlow<AndroidAutoState>
                val list2 = AutoLists.continueListening(progress)
                val list3 = AutoLists.wishlist(progress)
                val list4 = AutoLists.downloaded(progress, map)
                val list5 = AutoLists.finished(progress)
                val uri = viewModel.resourceUri(R.drawable.book_icon)
                val list6 = viewModel.toSections(list2, map2, isEnabled)
                val androidAutoSection = AndroidAutoSection("Continue listening", list6)
                val list7 = viewModel.toSections(list3, map2, isEnabled)
                val androidAutoSection2 = AndroidAutoSection("Wishlist", list7)
                val list8 = viewModel.toSections(list4, map2, isEnabled)
                val androidAutoSection3 = AndroidAutoSection("Downloaded", list8)
                val list9 = viewModel.toSections(list5, map2, isEnabled)
                // The "My books" tab always holds four sections in a fixed order, even when some
                // of them are empty.
                val tab = AndroidAutoTab(uri, "My books", listOf(androidAutoSection, androidAutoSection2, androidAutoSection3, AndroidAutoSection("Finished", list9)))
                // With no recommendations the "For you" tab is omitted entirely rather than shown
                // empty.
                val androidAutoTab: AndroidAutoTab? = if (list.isEmpty()) {
                    null
                } else {
                    val uri2 = viewModel.resourceUri(R.drawable.heart_icon)
                    val list10 = viewModel.toSections(list, map2, isEnabled)
                    AndroidAutoTab(uri2, "For you", listOf(AndroidAutoSection("For you", list10)))
                }
                // Capacity is only a hint; at most two tabs are ever added here.
                val builder = ImmutableList.builderWithExpectedSize<AndroidAutoTab>(4)
                builder.add(tab)
                if (androidAutoTab != null) {
                    builder.add(androidAutoTab)
                }
                val tabs = builder.build()
                state.value = AndroidAutoState(tabs)
            }
            14 -> {
                val input = value as Triple<*, *, *>
                val mapping = input.first as BookMetadataMapping
                val map3 = input.second as Map<String, BookMetadata>
                val map4 = input.third as Map<String, CreatorMetadata>
                val repository = owner as BookRepository
                DebugLog.log(repository, "New repository mapping.")
                val flow2 = repository.mutableMetadata
                // In the map plus operation, entries from map3 override mapping.metadata when a
                // key appears in both.
                val merged = mapping.metadata + map3
                val list12 = java.util.ArrayList<Pair<String, BookProcessedMetadata>>(merged.size)
                for (entry in merged.entries) {
                    val key = entry.key
                    val metadata = entry.value
                    val creatorIds = metadata.creatorIds
                    val list13 = if (creatorIds.isEmpty()) {
                        emptyList()
                    } else {
                        val names = java.util.ArrayList<String>()
                        for (i in creatorIds.indices) {
                            // Creator ids with no metadata, or with a null or empty name, are
                            // skipped, so the name list can be shorter than creatorIds.
                            val creatorMetadata = map4[creatorIds[i]]
                            var name: String? = null
                            if (creatorMetadata != null) {
                                name = creatorMetadata.name
                            }
                            if (name == null) {
                                name = ""
                            }
                            if (name.length > 0) {
                                names.add(name)
                            }
                        }
                        names
                    }
                    list12.add(Pair(key, BookProcessedMetadata(metadata, list13)))
                }
                flow2.value = list12.toMap()
            }
        }
    }
}
