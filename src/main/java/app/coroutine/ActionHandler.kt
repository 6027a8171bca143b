package app.coroutine

import DS.ItemState
import app.account.BookMetadataMapping
import app.account.BooksProgressData
import app.account.Token
import app.account.creators
import app.account.booksProgress
import app.androidauto.AndroidAutoSection
import app.androidauto.AndroidAutoState
import app.androidauto.AndroidAutoTab
import app.book2.BookProcessedMetadata
import app.book2.BookRepository
import app.book2.MappingFlow
import app.book2.first
import app.book2.metadata
import app.lists.AutoLists
import app.tuple.FoldPair
import app.util.DebugLog
import viewmodel.BookViewModel
import viewmodel.androidAutoState
import viewmodel.lastRecommendationsKey
import viewmodel.repository
import viewmodel.updateRecommendations
import viewmodel.toSections
import cymeria.models.BookMetadata
import cymeria.models.CreatorMetadata
import cymeria.models.CreatorsMetadata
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
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val productDetails = value as ProductDetails?
                if (productDetails != null) {
                    val offerDetails = productDetails.subscriptionOfferDetails
                    if (offerDetails != null) {
                        val offers = java.util.ArrayList<SubscriptionOffer>()
                        for (details in offerDetails) {
                            // Offers that AppHelpers cannot convert are dropped, so the list
                            // passed on may be shorter than subscriptionOfferDetails or even
                            // empty.
                            val offer = AppHelpers.toSubscriptionOffer(details) ?: continue
                            offers.add(offer)
                        }
                        val list = offers.toList()
                        (owner as PremiumStateMapper).invoke(list)
                    }
                }
            }
            1 -> {
                val bool = value as Boolean
                (owner as CallbackDispatcher).invoke(bool)
            }
            2 -> {
                val item = value as StateUpdate
                (owner as PremiumStateMapper).invoke(item)
            }
            3 -> {
                refreshPremiumDetails(value as Boolean)
            }
            4 -> {
                val enabled = value as Boolean
                val flow = (owner as ToggleState).enabled
                flow.value = enabled
            }
            5 -> {
                val f = (value as Number).toFloat()
                (owner as d2_2).a.g(f)
            }
            6 -> {
                val item = value as ItemState
                val state = (owner as SessionViewModel).state
                // Retry loop over compareAndSet, so a concurrent write to the state is never lost;
                // the new token depends only on item.isActive, not on the current value.
                do {
                    val current = state.value as AccessToken
                    val updated = AccessToken(item.isActive)
                } while (!state.compareAndSet(current, updated))
            }
            7 -> {
                val holder = owner as i1.n_2
                // This call is only made on API 34 and later; on older devices the emission is
                // ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    i1.e_2.b(holder.o(), holder.b as View)
                }
            }
            8 -> {
                val store = owner as k5.x_2
                if (store.h.u() !is k5.h0_2) {
                    k5.x_2.e(store, true)
                }
            }
            9 -> {
                val sessionData = value as lj.i0_2
                val repository = owner as lj.z0_2
                repository.h = sessionData
                lj.z0_2.a(repository, sessionData.a.a, lj.w0_2.GENERAL)
            }
            10 -> {
                val item = value as ItemState
                val state = (owner as NavigationBarViewModel).state
                // Same compareAndSet retry as above, replacing the navigation bar state with one
                // built from the latest renderer.
                do {
                    val current = state.value as NavigationBarState
                    val updated = NavigationBarState(item.renderer)
                } while (!state.compareAndSet(current, updated))
            }
*/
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
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            12 -> {
                val item = value as SleepTimerState
                val timerHolder = owner as TimerHolder
                val concat = "Sleep timer refreshed: $item"
                DebugLog.log(BrowseLoader, concat)
                val mode = item.mode
                val remainingSeconds = item.remainingSeconds
                var str: String
                // A countdown label is only shown while time remains; at zero or below the label
                // is empty.
                if (mode is CountDown && remainingSeconds > 0L) {
                    val hours = remainingSeconds / 3600
                    val minutes = remainingSeconds % 3600 / 60
                    if (hours > 0L) {
                        // Minutes are zero-padded after hours, so 3900 seconds gives "1 h05" and
                        // 7200 gives "2 h00".
                        if (minutes < 10L) {
                            str = "0$minutes"
                        } else {
                            str = minutes.toString()
                        }
                        str = hours.toString() + " h" + str
                    } else if (minutes >= 1L) {
                        str = "$minutes m"
                    } else {
                        // Under one minute left, for example 45 seconds, the label shows "<1 m"
                        // instead of "0 m".
                        str = "<1 m"
                    }
                    str = "[Stops in $str] "
                } else if (mode is IdleState) {
                    str = "[Stops at the end] "
                } else {
                    str = ""
                }
                // The label is updated on the main dispatcher because it is UI state.
                withContext(Dispatchers.Main) {
                    timerHolder.updateLabel(str)
                }
            }
            13 -> {
                val holder = owner as ReaderViewModel
                val wrapper = value as Wrapper
                if (wrapper is OpenedWrapper) {
                    val item = wrapper
                    // While playback is loading, the book is not pushed to the reader, which
                    // avoids updating it with state that is still partial.
                    if (item.state.status == PlaybackStatus.LOADING) {
                        return
                    }
                    holder.updateBook(item.state.bookId, item.state.bookDetails)
                    return
                }
                if (wrapper is ClosedWrapper) {
                    val item = wrapper
                    val bookId = item.state.bookId
                    val bookDetails = item.state.bookDetails
                    // A closed player may have no book, and in that case the reader keeps its
                    // current book.
                    if (bookId != null && bookDetails != null) {
                        holder.updateBook(bookId, bookDetails)
                    }
                    return
                }
                throw NoWhenBranchMatchedException()
            }
*/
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
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            15 -> {
                (owner as ProfileLoader).reload()
            }
            16 -> {
                val profileLoader = owner as ProfileLoader
                profileLoader.parseResult = value as ParseResult
                profileLoader.onParseResultChanged()
            }
*/
            17 -> {
                val metadata = value as CreatorsMetadata?
                if (metadata != null) {
                    val flow3 = (owner as Token).creatorsById as MutableStateFlow<Map<String, CreatorMetadata>>
                    val hashMap = java.util.HashMap<String, CreatorMetadata>()
                    for (creatorMetadata in metadata.creators) {
                        // If two creators share an id, the later one wins.
                        hashMap.put(creatorMetadata.id, creatorMetadata)
                    }
                    flow3.value = hashMap
                }
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            18 -> {
                val booksProgressData = value as BooksProgressData
                ((owner as CodecHolder).state as MutableStateFlow<BooksProgressData>).value = booksProgressData
            }
*/
            else -> refreshRecommendations(value as BooksProgressData)
        }
    }

    suspend fun refreshRecommendations(progress: BooksProgressData) {
        val viewModel = target as BookViewModel
        // The joined ids of the user's books act as a cache key; with an unchanged list the heavy
        // recompute is skipped. Order matters, so a reordered list still triggers a refresh.
        val key = progress.myBooks.joinToString { it.toString() }
        if (key == viewModel.lastRecommendationsKey as String?) {
            return
        }
        val concat = "[Heavy Compute] Refreshing recommendations"
        DebugLog.log(viewModel, concat)
        DebugLog.log(viewModel, "Before")
        // Takes only the current metadata snapshot; later metadata changes do not trigger this
        // path.
        val metadata = MappingFlow((viewModel.repository as BookRepository).metadata, 1).first()
        val linkedHashMap = java.util.LinkedHashMap<String, BookProcessedMetadata>()
        for (entry in metadata.entries) {
            // Keeps only entries whose key does not parse as a number.
            if (rp.w_2.b0(entry.key) == null) {
                linkedHashMap.put(entry.key, entry.value)
            }
        }
        DebugLog.log(viewModel, "After")
        viewModel.updateRecommendations(linkedHashMap, progress.booksProgress, progress.myBooks)
        // The key is stored only after updateRecommendations returns, so a failure there causes a
        // retry on the next emission.
        viewModel.lastRecommendationsKey = key
    }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

    suspend fun refreshPremiumDetails(enabled: Boolean) {
        val manager = target as PremiumManager
        val productDetailsState = manager.productDetails as MutableStateFlow<ProductDetails?>
        // When disabled, the function returns before querying, so existing product details stay as
        // they were.
        if (!enabled) {
            return
        }
        productDetailsState.value = manager.queryProductDetails()
        Logger.log("Product details for Premium: ${productDetailsState.value}", LogCategory.PREMIUM)
        val details = productDetailsState.value
        // Only the first subscription offer is described; the others are ignored in this log.
        val offer = details?.subscriptionOfferDetails?.getOrNull(0)
        val offerInfo = if (offer != null) {
            val basePlanId = offer.basePlanId
            val offerId = offer.offerId
            val offerToken = offer.offerToken
            val offerTags = offer.offerTags
            val phases = offer.pricingPhases.pricingPhaseList.map { phase ->
                val recurrenceMode = phase.recurrenceMode
                // Maps the billing library recurrence mode codes to readable names for the log;
                // unrecognized codes show as UNKNOWN.
                val recurrenceModeName = when (recurrenceMode) {
                    1 -> "INFINITE_RECURRING"
                    2 -> "FINITE_RECURRING"
                    3 -> "NON_RECURRING"
                    else -> "UNKNOWN"
                }
                PricingPhaseInfo(phase.formattedPrice, phase.priceAmountMicros, phase.priceCurrencyCode, phase.billingPeriod, phase.billingCycleCount, recurrenceMode, recurrenceModeName)
            }
            val plan = offer.installmentPlanDetails
            val installment = if (plan == null) {
                null
            } else {
                InstallmentPlanInfo(plan.installmentPlanCommitmentPaymentsCount, plan.subsequentInstallmentPlanCommitmentPaymentsCount)
            }
            // offerInfo is only logged; the premium state is refreshed separately below.
            SubscriptionOfferInfo(basePlanId, offerId, offerToken, offerTags, phases, installment)
        } else {
            null
        }
        Logger.log("Subscription offer details: $offerInfo", LogCategory.PREMIUM)
        manager.updatePremiumState()
    }
*/
}
