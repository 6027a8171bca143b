/*
 * Supplies the members that BookRepository's premium, billing and media-player roles call: aliases
 * naming the repository per role, coroutine job builders, offer conversion and BillingClient
 * helpers. Premium state moves in two steps. PremiumJob kind 0 folds billing's purchase flag and
 * load state into a PremiumSourceState on playerState, and ReadOnlyFlow kind 0 maps that onto the
 * public premiumState. PremiumJob kind 1 pairs billing's product details with the offers config
 * and passes converted offers to updateSubscriptionOfferDetailsList. executeAsync runs a billing
 * call on one shared thread, with a timeout checked on the main thread.
 */
package app.flow3

import app.account.ConfigRepository
import app.billing.ProductDetailsResult
import app.billing.reflect.PerfLog
import app.book.BookSettings
import app.coroutine.LoadState
import bookmodels.BookId
import billing.MPBillingPeriod
import billing.SubscriptionOfferDetails
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch as launchJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import logging.LogCategory

// The collaborators of BookRepository (the premium, billing and media-player repository and the
// remember-event dispatcher, merged into one class) that are not in the build yet, each with only
// the members the repository calls. The classes that fill them when they come in (OUT-5b.md):
// app.account.TaggedWrapper and compose.trace.CoroutineElement.
// BookRepository.kt imports these under the old names (two changed import lines).

// The repository's other names, one per merged class (the constructor says which one it is).
/** Built from a context and Play Billing's client (dataInit's AppViewModel start-up). */
typealias BillingRepository = BookRepository
/** Built from a profile, the offers config and the billing repository: the premium state. */
typealias PremiumChecker = BookRepository
/** Built from the media-player source, settings and the data layer (app.fetch.ReaderViewModel). */
typealias PlaybackSession = BookRepository
/**
 * All four aliases are the same type, so a value typed as one passes where another is expected
 * without conversion.
 */
typealias MediaPlayerRepository = BookRepository

/**
 * Launches one of the repository's coroutines whose bodies answer a value (the media-player
 * lambdas, which also serve withContext); the value is dropped, as launch drops it.
 */
internal fun CoroutineScope.launch(
    context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Any?,
): kotlinx.coroutines.Job = launchJob(context) { block() }

/** The listeners the media controller (SearchManager's media-player constructor) re-attaches on reconnect. */
internal val app.search.SearchManager.remembered: Any? get() = nativeReports

/** A value handed on as it is: the product-details query parameters, or the player-settings timer. */
class TaggedValue(@JvmField val value: Any?)

/** The composition the remember-event dispatcher reports a failing observer against. */
interface CompositionContext

/** Where the premium state comes from, before the repository maps it to [PremiumState]. */
enum class PremiumSourceState { LOADING, PREMIUM, NOT_PREMIUM }

/** Whether the subscription-offers configuration has been read. */
enum class FlagState { LOADING, LOADED }

/**
 * The premium repository's jobs on the billing repository it was given (PremiumDataSource):
 * kind 0 follows billing's answer (is there a purchase, has it answered) as [PremiumSourceState];
 * kind 1 turns billing's subscription product into offers and publishes the configured ones.
 */
@Suppress("UNCHECKED_CAST")
internal fun PremiumJob(repository: BookRepository, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val billing = repository.remembered as BookRepository
    when (kind) {
        // combine re-emits whenever either flow changes, so the source state follows both the
        // purchase flag and the load state. StateFlows never complete, so this collect runs until
        // the job is cancelled.
        0 -> combine(
            billing.premiumState as StateFlow<Boolean>,
            billing.appScope as StateFlow<LoadState>,
        ) { isPremium, loadState ->
            when {
                // A purchase wins over loading: isPremium true while loadState is still LOADING
                // gives PREMIUM.
                isPremium -> PremiumSourceState.PREMIUM
                // Without a purchase, only LOADING keeps the source at LOADING; any other load
                // state falls through to NOT_PREMIUM.
                loadState == LoadState.LOADING -> PremiumSourceState.LOADING
                else -> PremiumSourceState.NOT_PREMIUM
            }
        }.collect { (repository.playerState as MutableStateFlow<PremiumSourceState>).value = it }
        else -> {
            // filterNotNull holds back the combine until both the offers config and the product
            // details have a non-null value, so no offers are published before both exist.
            val offersConfig = (repository.config as ConfigRepository).offers.filterNotNull()
            // Any non-null value of billing's config is cast to ProductDetailsResult inside the
            // combine, so a value of another type throws there.
            val product = (billing.config as StateFlow<Any?>).filterNotNull()
            // Each emission of either flow converts the full product details again and passes the
            // fresh list together with the latest config.
            combine(product, offersConfig) { details, config -> (details as ProductDetailsResult).toOfferDetails() to config }
                .collect { (offers, config) -> repository.updateSubscriptionOfferDetailsList(offers, config) }
        }
    }
}

/**
 * Kind 0 maps the billing answer to the premium state the app reads; kind 1 (on the main thread)
 * starts the billing connection.
 */
@Suppress("UNCHECKED_CAST")
internal fun ReadOnlyFlow(repository: BookRepository, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        // collectLatest cancels the handling of an older source state if a newer one arrives while
        // that handling is still running.
        0 -> (repository.playerState as StateFlow<PremiumSourceState>).collectLatest { source ->
            val state = repository.premiumState as MutableStateFlow<PremiumState>
            // Example: PREMIUM followed by LOADING leaves premiumState at PREMIUM, because LOADING
            // writes back the current value.
            state.value = when (source) {
                // Until billing answers, the state keeps its provisional loading value.
                PremiumSourceState.LOADING -> state.value
                PremiumSourceState.PREMIUM -> PremiumState.PREMIUM
                PremiumSourceState.NOT_PREMIUM -> PremiumState.NOT_PREMIUM
            }
            // Logs on every source value, including LOADING, when the state did not change.
            PerfLog.log("PremiumRepository - premium state: ${state.value}", LogCategory.PREMIUM)
        }
        else -> (repository.remembered as BookRepository).connectBillingClient()
    }
}

/** Play Billing's subscription offers of one product, as the premium repository keeps them. */
internal fun ProductDetailsResult.toOfferDetails(): List<SubscriptionOfferDetails> =
    subscriptionOfferDetails.orEmpty().mapNotNull { offer ->
        val phases = offer.pricingPhases.pricingPhaseList
        // The base plan is the last, recurring phase; a free phase before it is the free trial.
        val base = phases.lastOrNull() ?: return@mapNotNull null
        // The trial is the first zero-priced phase anywhere in the list, so if the only phase is
        // free, that one phase is both base and trial.
        val trial = phases.firstOrNull { it.priceAmountMicros == 0L }
        // Example: base priceAmountMicros 4_990_000 gives basePlanPrice 4.99. A trial with
        // billingPeriod "P1W" and billingCycleCount 1 gives 7 days, and a cycle count of 0 is
        // counted as 1.
        SubscriptionOfferDetails(
            basePlanId = offer.basePlanId,
            basePlanPrice = base.priceAmountMicros / 1_000_000.0,
            basePlanFormattedPrice = base.formattedPrice,
            currencyCode = base.priceCurrencyCode,
            freeTrialLengthInDays = trial?.let { periodDays(it.billingPeriod) * maxOf(it.billingCycleCount, 1) } ?: 0,
            billingPeriod = MPBillingPeriod(base.billingPeriod),
        )
    }

/** Days in an ISO 8601 period such as "P7D", "P1W" or "P1M" (a month counted as 30 days). */
internal fun periodDays(iso: String): Int {
    // matchEntire needs the whole string to match in year, month, week, day order, so "PT12H" or
    // any other text gives 0, and a bare "P" gives 0 too.
    val m = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?").matchEntire(iso) ?: return 0
    // An absent optional group destructures to an empty string, which toIntOrNull turns into 0
    // below.
    val (y, mo, w, d) = m.destructured
    // Example: "P1M2W" is 1*30 + 2*7 = 44 days. A part too large for Int also reads as 0.
    return (y.toIntOrNull() ?: 0) * 365 + (mo.toIntOrNull() ?: 0) * 30 + (w.toIntOrNull() ?: 0) * 7 + (d.toIntOrNull() ?: 0)
}

// The offers configuration under the names the repository reads.
val app.account.SubscriptionOffersConfig.firstBasePlanId: String get() = firstSubscriptionOfferBasePlanId
/**
 * These read the config's fields on every access, so they always reflect the current config
 * object.
 */
val app.account.SubscriptionOffersConfig.firstIsFreeTrial: Boolean get() = useFreeTrialForFirstSubscriptionOffer
val app.account.SubscriptionOffersConfig.secondBasePlanId: String get() = secondSubscriptionOfferBasePlanId
val app.account.SubscriptionOffersConfig.secondIsFreeTrial: Boolean get() = useFreeTrialForSecondSubscriptionOffer

// Members the repository calls under other names (extensions live here, in the repository's own
// package, so that BookRepository.kt needs no added imports).

/** The sections of a book's full text, which the player steps through as its "sentences". */
internal val app.book2.BookFullText.sentences get() = sections

/**
 * A book's static data from the static-data repository: null until its processed metadata is
 * there; description, reviews and full text are fetched (or taken from the repository's cache).
 */
internal suspend fun app.book2.BookRepository.loadStaticData(bookId: BookId): app.book2.BookStaticData? {
    // A book whose processed metadata is not in the map yet answers null, and nothing else is
    // fetched for it.
    val processed = processedMetadata.value[bookId] ?: return null
    // Arguments are evaluated left to right, so the metadata is fetched before the full text.
    return app.book2.BookStaticData(processed, getBookMetadata(bookId), fetchFullText(bookId))
}

/** The playback speed saved for a book (the settings row's playback_speed). */
internal val BookSettings.playbackSpeed: Double? get() = playback_speed

/** The opened player's own state (Opened wraps it). */
internal val app.account.Opened.mediaPlayerState get() = openedMediaPlayerState

/** The section the opened player is at. */
internal val app.account.OpenedMediaPlayerState.sentenceIndex: Int get() = sectionIndex

/** The opened state with new progress. */
internal fun app.account.OpenedMediaPlayerState.copy(bookProgress: bookmodels.BookProgressWithAdditionalData) =
    copy(bookProgressWithAdditionalData = bookProgress)

// Play Billing's BillingClient (the stand-in, named app.dispatch3.PlaybackController) under the
// names of the library code that R8 inlined into the repository: the ktx queryProductDetails
// bridge and the purchases query with a timeout (executeAsync and its helpers).

/** Asks billing for the products in [params] (a ProductParams); [listener] holds the deferred to complete. */
@Suppress("UNCHECKED_CAST")
internal fun com.android.billingclient.api.BillingClient.queryProductDetails(params: TaggedValue, listener: app.coroutine.TaggedHolder) {
    // A null product list becomes an empty query instead of failing.
    val products = (params.value as app.params.ProductParams).productList.orEmpty().map { it.toProduct() }
    val query = com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(products).build()
    // The callback completes the deferred that listener.target holds with billing's result and
    // details. That cast is unchecked, so target must hold a CompletableDeferred of
    // ProductDetailsResponse.
    queryProductDetailsAsync(query) { result, details ->
        (listener.target as kotlinx.coroutines.CompletableDeferred<app.billing.ProductDetailsResponse>)
            .complete(app.billing.ProductDetailsResponse(result, details))
    }
}

/** The thread billing's calls run on. */
private val billingExecutor: java.util.concurrent.ExecutorService by lazy { java.util.concurrent.Executors.newSingleThreadExecutor() }

/**
 * Every client shares one lazily created single-thread executor, so calls submitted through it run
 * one at a time in submission order.
 */
internal fun com.android.billingclient.api.BillingClient.executor(): java.util.concurrent.ExecutorService = billingExecutor

/**
 * A new Handler on the main looper is created on each call, so runnables posted through it run on
 * the main thread.
 */
internal fun com.android.billingclient.api.BillingClient.mainHandler() = android.os.Handler(android.os.Looper.getMainLooper())

/** What a call that ran out of time answers. */
internal fun com.android.billingclient.api.BillingClient.timeoutResult() =
    com.android.billingclient.api.BillingResult(-3, "Timeout communicating with service.")

/** Billing's own diagnostics of a failed call; written to the log. */
internal fun com.android.billingclient.api.BillingClient.logResult(reason: Int, error: Any?, result: com.android.billingclient.api.BillingResult) {
    // Joins error, reason and result into one message, for example "null (2): ..." when error is
    // null.
    PerfLog.log("BillingClient", "$error ($reason): $result")
}

/**
 * Runs [call] on [executor]; if it has not finished within 95% of [timeoutMs], it is cancelled and
 * [onTimeout] runs on [handler]'s thread. Null when the call could not be started.
 */
internal fun com.android.billingclient.api.BillingClient.Companion.executeAsync(
    call: java.util.concurrent.Callable<*>,
    timeoutMs: Long,
    onTimeout: Runnable?,
    handler: android.os.Handler,
    executor: java.util.concurrent.ExecutorService,
): java.util.concurrent.Future<*>? = try {
    // submit can throw, for instance RejectedExecutionException, and that throw is answered with
    // null below.
    val future = executor.submit(call)
    // The check is posted for 95% of the timeout, so 30_000 ms gives a check at 28_500 ms. The
    // posted check is never removed and still runs even if the call has already ended.
    handler.postDelayed({
        // A call that has already finished or been cancelled elsewhere is left alone, and
        // onTimeout does not run.
        if (!future.isDone && !future.isCancelled) {
            // cancel(true) interrupts the executor thread if the call is still running on it.
            future.cancel(true)
            PerfLog.log("BillingClient", "Async task is taking too long, cancel it!")
            onTimeout?.run()
        }
    }, (timeoutMs * 0.95).toLong())
    // The future is returned at once, before the call or the timeout check has run.
    future
} catch (e: Exception) {
    // Exceptions from submitting or scheduling are logged and answered with null.
    PerfLog.log("BillingClient", "Async task throws exception! $e")
    null
}
