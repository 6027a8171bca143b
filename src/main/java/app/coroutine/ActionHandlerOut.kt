// The kinds of ActionHandler.kt that can't come into the build, moved here unchanged from it
// (their lines in the order they stood there, with the imports and functions only they use); this
// file stays out of the build. They name other screens' classes that exist nowhere or are out
// (PremiumStateMapper, CallbackDispatcher, StateUpdate, PremiumManager, ToggleState,
// SessionViewModel's AccessToken, NavigationBarViewModel, TimerHolder, ProfileLoader's parse
// result, Token, CodecHolder, the reader's Wrapper states, MappingFlow, BookViewModel's
// recommendations) and library internals under shrunk names (f3.d2_2, i1.*, k5.*, lj.*, rp.w_2).
// Kinds 11 (Android Auto's tree) and 14 (the processed metadata) stay in ActionHandler.kt.
package app.coroutine

import DS.AccessToken
import DS.SessionViewModel
import android.os.Build
import android.view.View
import app.account.ClosedWrapper
import app.account.OpenedWrapper
import app.account.ParseResult
import app.account.PlaybackStatus
import app.account.ProfileLoader
import app.account.Token
import app.account.Wrapper
import app.androidauto.BrowseLoader
import app.billing.SubscriptionOffer
import app.billing.model.InstallmentPlanInfo
import app.billing.model.PricingPhaseInfo
import app.billing.model.SubscriptionOfferInfo
import app.book2.MappingFlow
import app.category.LogCategory
import app.codec.CodecHolder
import app.fetch.ReaderViewModel
import app.log.Logger
import app.navbar.NavigationBarState
import app.navbar.NavigationBarViewModel
import app.network.AppHelpers
import app.premium.PremiumManager
import app.flow3.PremiumStateMapper
import app.review.CallbackDispatcher
import app.state.ToggleState
import app.timer.TimerHolder
import cymeria.models.CreatorsMetadata
import com.android.billingclient.api.ProductDetails
import f3.d2_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ActionHandler(private val target: Any,
                    private val index: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val owner = target
        when (this.index) {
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
            15 -> {
                (owner as ProfileLoader).reload()
            }
            16 -> {
                val profileLoader = owner as ProfileLoader
                profileLoader.parseResult = value as ParseResult
                profileLoader.onParseResultChanged()
            }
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
            18 -> {
                val booksProgressData = value as BooksProgressData
                ((owner as CodecHolder).state as MutableStateFlow<BooksProgressData>).value = booksProgressData
            }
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
}
