/*
 * Bundles two untyped values, `first` and `second`, with an integer `kind`, so that one class can
 * serve as the callback for many interfaces. Each interface method casts `first` and `second` to
 * the types that its `kind` branch expects, then performs one fixed action. These actions cover
 * media session and controller calls, billing and analytics logging, a batch acknowledgement, an
 * LRU cache cleanup, component factories and Task callbacks. The caller must pair each `kind` with
 * values of the matching types, because a mismatch fails at the cast when the callback runs. Only
 * `kind` selects the branch, and no state is kept between calls.
 */
package app.coroutine

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.os.Trace
import android.text.TextUtils
import android.util.SparseArray
import android.view.Surface

import androidx.media3.common.MediaItem
import billing.BillingService

import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar

import h6.g1_2
import h6.h1_2
import h6.i1_2
import h6.m1_2

import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import java.util.PriorityQueue

import kotlinx.coroutines.flow.MutableStateFlow
import logging.LogCategory

import offer.MetaOffer
import offer.OfferPeriod

import q8.d3_2
import q8.e3_2
import q8.f3_2
import q8.g3
import q8.j1_2
import q8.j2_2
import q8.j3_2
import q8.k2_2
import q8.l3_2
import q8.n3_2
import q8.p2_2
import q8.r3_2
import q8.s1_2
import q8.s3_2
import q8.v3_2

import vh.t1_2

/**
 * Holds the two values and `kind` that every method below reads. Fields are never changed after
 * construction. A method without a `when` ignores `kind` entirely, so it handles every instance
 * the same way.
 */
class DispatchAdapter(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) :
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    mh.d_2,
    aj.a_2,
    ui.s_2,
    ui.q_2,
    q8.o0_2,
    k6.n_2,
    q8.x0_2,
    j2_2,
    k6.i_2,
    e3_2,
    k6.o_2 {
    /**
     * Ignores `flag` and stores `command` as `first` and `args` as `second` under `kind` 22.
     * Method `d` later reads them back in that order as its `r3_2?` and `Bundle?` arguments.
     */
    constructor(flag: Boolean, command: r3_2?, args: Bundle?) : this(command, args, 22)

    /**
     * Expects `first` to be the BillingService and `second` the Purchase. The acknowledged flag is
     * set before the result code is checked, so it is updated even when acknowledgement failed.
     */
    fun onAcknowledgePurchase(result: na.e_2) {
        val service = first as BillingService
        val purchase = second as Purchase
        val acknowledged = service.purchaseAcknowledged as MutableStateFlow<Any?>
        acknowledged.k(null, true)
        td.t_2.o0("BillingService - Result of acknowledging the purchase: " + result, LogCategory.PREMIUM)
        // Only result code 0 continues to the Meta event. Any other code ends here after the log
        // line above.
        if (result.a != 0) return
        val offer = service.pendingMetaOffer as MetaOffer?
        if (offer == null) {
            td.t_2.m0(
                "BillingService - Meta Subscribe event not logged: pendingMetaOffer is null.",
                LogCategory.PREMIUM
            )
            return
        }
        try {
            val basePlanId = offer.basePlanId
            val currency = offer.currency

            // An empty or missing orderId is stored as null rather than as an empty string.
            val bundle = Bundle().apply {
                putString("fb_currency", currency)
                val orderId = purchase.c.optString("orderId")
                putString("fb_order_id", if (!TextUtils.isEmpty(orderId)) orderId else null)
                putString("fb_content_id", basePlanId)
                putString("fb_content_type", "subscription")
            }

            // For example, a monthly offer priced 4.99 is logged as 14.97. Other periods are
            // logged at their listed price.
            var price = offer.price
            // Monthly plans are reported at three times their price
            if (offer.period == OfferPeriod.MONTHLY) price *= 3.0
            ((service.metaEventsLogger as MetaEventsLogger).logger as jd.k).e("Subscribe", price, bundle)
            // Any Throwable from building or logging the event is caught below and only logged, so
            // the caller never sees it.
            td.t_2.o0(
                "BillingService - Logged Meta Subscribe event: " + price + " " + currency + " (basePlanId=" + basePlanId + ").",
                LogCategory.PREMIUM
            )
        } catch (e1: Throwable) {
            td.t_2.m0(
                "BillingService - Failed to log Meta Subscribe event: " + e1,
                LogCategory.PREMIUM
            )
        }
    }

    /**
     * Branches on `kind`: 21 rewrites track overrides before passing the parameters on, 23
     * conditionally calls `impl.j`, and any other kind sets or clears the output surface.
     */
    override fun accept(o: Any?) {
        when (kind) {
            21 -> {
                val session = first as g3
                var parameters = second as m1_2
                val player = o as n3_2
                val overrides = parameters.H
                // With no overrides, the original parameters object reaches `player.z` untouched.
                if (!overrides.isEmpty()) {
                    val builder = parameters.a().c()
                    val iterator = overrides.f_3().p_3()
                    while (iterator.hasNext()) {
                        val trackOverride = iterator.next() as i1_2
                        val group = trackOverride.a
                        // Looks up a replacement by the override group's `b` key. The override is
                        // swapped only when a replacement exists and its `a` equals the override
                        // group's `a.a`. Otherwise the original override is copied into the new
                        // builder as is.
                        val replacement = session.d.t.get(group.b) as h1_2?
                        if (replacement != null && trackOverride.a.a == replacement.a) {
                            builder.a(i1_2(replacement, trackOverride.b))
                        } else {
                            builder.a(trackOverride)
                        }
                    }
                    // The rebuilt parameters replace the local reference only. The `second` field
                    // still holds the original object.
                    parameters = builder.b()
                }
                player.z(parameters)
            }

            23 -> {
                val session = first as g3
                val controller = second as s1_2
                val player = o as n3_2
                val impl = session.a.get() as j1_2?
                if (impl != null && !impl.m()) {
                    impl.j(controller, false)
                }
            }

            else -> {
                val session = first as g3
                val surface = second as Surface?
                val player = o as n3_2
                session.a.get() as j1_2
                // Keeps `session.f` in step with what the player received: null clears both.
                // Otherwise the same `f3_2` wrapper is stored and passed.
                if (surface == null) {
                    player.y0(null)
                    session.f = null
                } else {
                    player.y0(f3_2(surface).also { session.f = it })
                }
            }
        }
    }

    /**
     * Returns true if `filter.d` accepts the document. Only when it rejects the document is the
     * key set checked for `document.a`.
     */
    override fun apply(o: Any?): Any {
        val filter = first as ni.q_2
        val keys = second as Set<*>
        val document = o as qi.k
        return filter.d(document) || keys.contains(document.a)
    }

    /**
     * Kind 19 removes a queue item by media ID. Any other kind hands `stub.g.t` to the command in
     * `second`.
     */
    override fun b(controller: s1_2) {
        when (kind) {
            19 -> {
                val stub = first as k2_2
                val description = second as r8.e0_2
                val mediaId = description.a
                // A null or empty media ID is logged and ignored.
                if (TextUtils.isEmpty(mediaId)) {
                    k6.b_2.j(
                        "MediaSessionLegacyStub",
                        "onRemoveQueueItem(): Media ID shouldn't be null"
                    )
                    return
                }
                val player = stub.g.t
                // Command 17 must be available, because the search below reads the player's
                // timeline.
                if (!player.b1(17)) {
                    k6.b_2.j(
                        "MediaSessionLegacyStub",
                        "Can't remove item by ID without COMMAND_GET_TIMELINE being available"
                    )
                    return
                }
                val timeline: g1_2 = player.V()
                val timelineWindow = h6.f1_2()
                // Scans windows in order and reuses one window object for each lookup. Only the
                // first window whose media ID matches is removed. If none matches, nothing
                // changes.
                for (index in 0 until timeline.o()) {
                    if (!TextUtils.equals(timeline.m(index, timelineWindow, 0L).c.a, mediaId)) continue
                    player.s0(index)
                    return
                }
            }

            else -> {
                val stub = first as k2_2
                val command = second as q8.b_2
                command.h(stub.g.t)
            }
        }
    }

    @Throws(RemoteException::class)
    override fun c(callback: q8.o_2, seq: Int) {
        when (kind) {
            11 -> {
                val controller = first as q8.r0_2
                val parameters = second as m1_2
                callback.u(controller.c, seq, parameters.c())
            }
            13 -> {
                val controller = first as q8.r0_2
                val surface = second as Surface?
                callback.g(controller.c, seq, surface)
            }
            14 -> {
                val controller = first as q8.r0_2
                val items = second as List<*>
                val stub = controller.c
                val builder = sg.y0_2.r()
                // Converts each MediaItem with `c(true)` in list order, so the callback receives
                // the items in the same order.
                for (index in items.indices) builder.c((items[index] as MediaItem).c(true))
                val bundles = builder.g()
                callback.L(stub, seq, h6.g_2(bundles), true)
            }
            else -> {
                val controller = first as q8.r0_2
                val metadata = second as h6.k0_2
                callback.q(controller.c, seq, metadata.c())
            }
        }
    }


    /**
     * Kinds 22 and 25 call `impl` directly with the stored arguments. Kind 26 and the default both
     * chain a nested task and differ only in callback type and in the tag 7 or 8 given to the
     * wrapper.
     */
    override fun d(impl: j1_2, controllerInfo: s1_2, seq: Int): Any {
        when (kind) {
            22 -> return impl.r(controllerInfo, first as r3_2?, second as Bundle?)
            25 -> return impl.z(controllerInfo, first as String?, second as q8.z0_2?)
            26 -> {
                val task = first as e3_2
                val callback = second as p2_2
                // When `impl.m()` is true, the nested task is not run and a result built from
                // `v3_2(-100)` is returned instead.
                return if (impl.m()) {
                    td.t_2.i0(v3_2(-100))
                } else {
                    k6.m0_2.U(
                        task.d(impl, controllerInfo, seq) as xg.v_2,
                        androidx.car.app.utils.a_2(impl, controllerInfo, callback, 7)
                    )
                }
            }

            else -> {
                val task = first as e3_2
                val callback = second as d3_2
                return if (impl.m()) {
                    td.t_2.i0(v3_2(-100))
                } else {
                    k6.m0_2.U(
                        task.d(impl, controllerInfo, seq) as xg.v_2,
                        androidx.car.app.utils.a_2(impl, controllerInfo, callback, 8)
                    )
                }
            }
        }
    }

    /**
     * Builds the events object passed to the listener. It pairs each flag in `flags` with its
     * event time from `collector.e`.
     */
    override fun e(o: Any?, flags: h6.o_2) {
        val collector = first as r6.f_2
        val player = second as h6.x0_2
        val listener = o as r6.c_2
        val eventTimes = collector.e
        val events = r6.b_2()
        events.a = flags
        val flagArray = flags.a
        val size = flagArray.size()
        // Sized to the flag count, and entries are appended in flag order. Every flag needs an
        // entry in `collector.e`, since a missing one fails the non-null cast.
        val array = SparseArray<r6.a_2>(size)
        for (index in 0 until flagArray.size()) {
            val flag = flags.b(index)
            val eventTime = eventTimes.get(flag) as r6.a_2
            array.append(flag, eventTime)
        }
        events.b = array
        (listener as r6.j_2).k(player, events)
    }

    /**
     * Kind 17 forwards both values to `impl.q0`. Otherwise it applies new session and player
     * command sets and reports only the parts that changed.
     */
    override fun f(impl: q8.r0_2) {
        when (kind) {
            17 -> impl.q0(first as l3_2, second as j3_2)
            else -> {
                val sessionCommands = first as s3_2
                val playerCommands = second as h6.t0_2?
                val mediaController = impl.a
                // Nothing happens while disconnected or when both sets equal the stored ones.
                if (impl.isConnected()) {
                    val playerCommandsUnchanged = Objects.equals(impl.x, playerCommands)
                    val sessionCommandsUnchanged = Objects.equals(impl.w, sessionCommands)
                    if (!playerCommandsUnchanged || !sessionCommandsUnchanged) {
                        // The session set is stored even if it is unchanged, which is harmless
                        // because it is equal.
                        impl.w = sessionCommands
                        val intersectedChanged = if (!playerCommandsUnchanged) {
                            impl.x = playerCommands
                            val previous = impl.z
                            // The combined set `z` is recomputed only when player commands
                            // changed. Its change flag compares the new value against the previous
                            // `z`.
                            impl.z = q8.r0_2.y(playerCommands, impl.y)
                            !impl.z.equals(previous)
                        } else false
                        // Layout `u` and buttons `v` are recomputed only when the session set or
                        // `z` changed. `u` is computed first because `v` takes the new `u` as
                        // input.
                        val (layoutChanged, buttonsChanged) = if (sessionCommandsUnchanged && !intersectedChanged) {
                            Pair(false, false)
                        } else {
                            val previousLayout = impl.u
                            val previousButtons = impl.v
                            impl.u = q8.r0_2.u0(impl.t, impl.s, sessionCommands, impl.z, impl.I)
                            impl.v = q8.r0_2.t0(impl.u, impl.s, impl.I, sessionCommands, impl.z)
                            Pair(!impl.u.equals(previousLayout), !impl.v.equals(previousButtons))
                        }
                        if (intersectedChanged) {
                            // Posts event 13 only when `z` actually changed, not merely when
                            // player commands changed.
                            impl.i.e(13, q8.c0_2(impl, 12))
                        }
                        if (!sessionCommandsUnchanged) {
                            // Each notification first checks that it runs on the looper of
                            // `mediaController.e`.
                            jd.m_2.v(
                                Looper.myLooper() == mediaController.e.looper
                            )
                            mediaController.d.r()
                        }
                        if (buttonsChanged) {
                            jd.m_2.v(
                                Looper.myLooper() == mediaController.e.looper
                            )
                        }
                        if (layoutChanged) {
                            jd.m_2.v(
                                Looper.myLooper() == mediaController.e.looper
                            )
                            mediaController.d.w()
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the same binder to the first target, then the second. If the first throws, the second
     * is not called.
     */
    override fun g(binder: aj.b_2) {
        val firstTarget = first as aj.a_2
        val secondTarget = second as aj.a_2
        firstTarget.g(binder)
        secondTarget.g(binder)
    }

    /**
     * Kind 7 acknowledges a write batch and returns the result of `store.f.q` for the batch's
     * keys. Any other kind runs the size-based LRU cleanup and returns a new `pi.i_2`.
     */
    override fun get(): Any? {
        when (kind) {
            7 -> {
                val store = first as pi.f_2
                val batchResult = second as a6.b_2
                val batch = batchResult.b as ri.i_2
                val results = batchResult.d as ArrayList<*>
                val mutationQueue = store.c
                val streamToken = batchResult.e as com.google.protobuf.n_2
                // Stores the batch result's stream token on the mutation queue before any document
                // is touched.
                mutationQueue.f = streamToken
                mutationQueue.u()
                val documentCache = store.e
                val keys = batch.b()
                val mutations = batch.d
                val iterator = keys.iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next() as qi.h_2
                    val document = documentCache.m(key)
                    val ackVersion = (batchResult.f as ci.c_2).e(key) as qi.n_2?
                    ld.b_2.x(ackVersion != null, "docVersions should contain every doc in the write.")
                    // A document is updated only when its current version compares below the
                    // acknowledged one. Documents at or past that version are left alone.
                    if (document.c.a(ackVersion!!) < 0) {
                        val size = mutations.size
                        ld.b_2.x(
                            results.size == size,
                            "Mismatch between mutations length (%d) and results length (%d)",
                            size,
                            results.size
                        )
                        // Mutations and results are paired by index. For instance, results[2] is
                        // applied only through mutations[2], and only if that mutation's key
                        // matches this document.
                        for (index in 0 until size) {
                            val mutation = mutations[index] as ri.h_2
                            if (mutation.a == document.a) {
                                mutation.b(document, results[index] as ri.j_2)
                            }
                        }
                        if (document.e()) {
                            documentCache.k(document, batchResult.c as qi.n_2)
                        }
                    }
                }
                // After all documents are processed, the batch is removed from the queue and its
                // id is passed to `store.d_3.t`.
                store.c.n(batch)
                store.c.l()
                store.d_3.t(batch.a)
                val documentsView = store.f
                val changedKeys = HashSet<Any?>()
                // Collects the keys of mutations whose paired result has a non-empty `b`. Only
                // those keys are passed to the documents view.
                for (index in results.indices) {
                    if (!(results[index] as ri.j_2).b.isEmpty()) {
                        changedKeys.add((mutations[index] as ri.h_2).a)
                    }
                }
                documentsView.y((documentsView.b as xa.d_2).p(changedKeys))
                return store.f.q(batch.b())
            }

            else -> {
                val store = first as pi.f_2
                val scheduler = second as pi.k
                val activeTargets = store.j
                val gc = scheduler.a as jg.g1_2
                val persistence = gc.b as pi.y_2
                val cursor = persistence.g("PRAGMA page_count").F()
                val pageCountValue: Long? = try {
                    if (cursor.moveToFirst()) cursor.getLong(0) else null
                } catch (e: Throwable) {
                    try {
                        cursor.close()
                    } catch (suppressed: Throwable) {
                        e.addSuppressed(suppressed)
                    }
                    throw e
                }

                cursor.close()
                val pageCount: Long = pageCountValue!!
                val cursor1 = persistence.g("PRAGMA page_size").F()

                val pageSizeValue: Long? = try {
                    if (cursor1.moveToFirst()) cursor1.getLong(0) else null
                } catch (e: Throwable) {
                    try {
                        cursor1.close()
                    } catch (suppressed: Throwable) {
                        e.addSuppressed(suppressed)
                    }
                    throw e
                }

                cursor1.close()
                val pageSize: Long = pageSizeValue!!
                // Cache size is page size times page count. For example, 4096 bytes × 30000 pages
                // = 122,880,000, which is not below 104857600, so collection runs.
                val currentCacheSize = pageSize * pageCount
                if (currentCacheSize < 104857600L) {
                    md.i_2.m(
                        1,
                        "LruGarbageCollector",
                        "Garbage collection skipped; Cache size " + currentCacheSize + " is lower than threshold 104857600"
                    )
                    return pi.i_2()
                } else {
                    val begin = System.currentTimeMillis()

                    val countPersistence = gc.b as pi.y_2
                    val targetCount = countPersistence.c.c
                    // Counts paths that have exactly one row and whose target_id is 0. This count
                    // is added to the target count to size the collection.
                    val cursor2 = countPersistence.g("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)").F()

                    val orphanedQueryCount: Long? = try {
                        if (cursor2.moveToFirst()) cursor2.getLong(0) else null
                    } catch (e: Throwable) {
                        try {
                            cursor2.close()
                        } catch (suppressed: Throwable) {
                            e.addSuppressed(suppressed)
                        }
                        throw e
                    }

                    cursor2.close()
                    // Takes 10 percent, truncated. For example, 3000 orphans plus 500 targets
                    // gives 350. A sum of 20000 gives 2000, which is capped to 1000 below.
                    var upperBound = (10 / 100.0f * (orphanedQueryCount!! + targetCount)).toInt()
                    if (upperBound > 1000) {
                        md.i_2.m(1, "LruGarbageCollector", "Capping sequence numbers to collect down to the maximum of 1000 from $upperBound")
                        upperBound = 1000
                    }

                    val countedTargets = System.currentTimeMillis()
                    val cutoffSequenceNumber: Long
                    // With nothing to collect, the cutoff becomes -1 and the queues are not read.
                    if (upperBound == 0) {
                        cutoffSequenceNumber = -1L
                    } else {
                        val collector = pi.j_2()
                        collector.a = upperBound
                        // The bounded queue, with capacity `upperBound` and comparator `pi.j_2.c`,
                        // is fed by two visitors, tagged 0 for targets and 1 for orphan rows. Its
                        // head becomes the cutoff.
                        collector.b = PriorityQueue<Long>(upperBound, pi.j_2.c)
                        val targetVisitor = pi.h_2(collector, 0)
                        val targetCache = (gc.b as pi.y_2).c
                        val targetCursor = (targetCache.d as pi.y_2).g("SELECT target_proto FROM targets").F()

                        try {
                            while (targetCursor.moveToNext()) {
                                targetVisitor.accept(targetCache.a(targetCursor.getBlob(0)))
                            }
                        } catch (e: Throwable) {
                            try {
                                targetCursor.close()
                            } catch (suppressed: Throwable) {
                                e.addSuppressed(suppressed)
                            }

                            throw e
                        }
                        targetCursor.close()
                        val documentVisitor = pi.h_2(collector, 1)
                        val documentCursor = (gc.b as pi.y_2)
                            .g("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                            .F()

                        try {
                            while (documentCursor.moveToNext()) {
                                documentVisitor.accept(documentCursor.getLong(0))
                            }
                        } catch (e: Throwable) {
                            try {
                                documentCursor.close()
                            } catch (suppressed: Throwable) {
                                e.addSuppressed(suppressed)
                            }

                            throw e
                        }
                        documentCursor.close()
                        // Reads the head only after both cursors have been fully consumed and
                        // closed.
                        cutoffSequenceNumber = (collector.b as PriorityQueue<*>).peek() as Long
                    }

                    val foundSequenceNumbers = System.currentTimeMillis()
                    val targetCache = (gc.b as pi.y_2).c
                    val removedTargetCount = IntArray(1)
                    // Selects targets whose last listen sequence number is at or below the cutoff.
                    // The row handler also receives the active targets and adds to
                    // `removedTargetCount`.
                    val foundTargets = (targetCache.d as pi.y_2).g("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?")
                    foundTargets.k(cutoffSequenceNumber)
                    foundTargets.r(pi.t_2(targetCache, activeTargets, removedTargetCount, 1))
                    targetCache.f()

                    val removedTargets: Int = removedTargetCount[0]
                    val removedTargetsMs = System.currentTimeMillis()
                    val documentPersistence = gc.b as pi.y_2
                    val removedDocumentCount = IntArray(1)
                    val documentsToRemove = ArrayList<Any?>()
                    // Holds the last path seen. It is passed to the row handler and read back as
                    // the exclusive `path > ?` bound for the next page.
                    val lastPath = arrayOf(qi.m_2.b)
                    var orphanQuery: xa.f0_2
                    // Orphaned documents are removed in pages of 100
                    do {
                        orphanQuery = documentPersistence.g("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?")
                        orphanQuery.k(cutoffSequenceNumber, t1_2.m(lastPath[0]), 100)
                    } while (orphanQuery.r(pi.s_2(gc, removedDocumentCount, documentsToRemove, lastPath)) == 100)
                    // The collected documents are handed over in one call after all pages have
                    // been read.
                    documentPersistence.d.H(documentsToRemove)
                    val removedDocuments = removedDocumentCount[0]
                    val removedDocumentsMs = System.currentTimeMillis()
                    // Phase durations are differences between the timestamps taken after each
                    // step, all measured from `begin`.
                    md.i_2.m(
                        1, "LruGarbageCollector",
                        "LRU Garbage Collection:\n\tCounted targets in " + (countedTargets - begin) + "ms\n" +
                            "\tDetermined least recently used " + upperBound + " sequence numbers in " + (foundSequenceNumbers - countedTargets) + "ms\n" +
                            "\tRemoved " + removedTargets + " targets in " + (removedTargetsMs - foundSequenceNumbers) + "ms\n" +
                            "\tRemoved " + removedDocuments + " documents in " + (removedDocumentsMs - removedTargetsMs) + "ms\n" +
                            "Total Duration: " + (removedDocumentsMs - begin) + "ms"
                    )

                    return pi.i_2()
                }
            }
        }
    }


    /**
     * Reads optional settings and an app id. Every failure is reported through `ge.a_2.a` instead
     * of being thrown.
     */
    fun initializeAnalytics() {
        val settings = first as be.t_2?
        val appId = second as String?
        if (ge.a_2.b(md.d_2::class.java)) return
        try {
            var enabled = false
            val i = if (settings != null && settings.g) 1 else 0
            val sdk = id.t_2.a
            val userSettings = id.n0_2.a
            // `enabled` stays false when `ge.a_2.b` reports the `id.n0_2` class or when reading it
            // throws.
            if (!ge.a_2.b(id.n0_2::class.java)) {
                try {
                    id.n0_2.a.e()
                    enabled = id.n0_2.g.a()
                } catch (e1: Throwable) {
                    ge.a_2.a(id.n0_2::class.java, e1)
                }
            }
            // Both the settings flag `g` and `enabled` must be true.
            if (i != 0 && enabled) {
                val manager = md.d_2.a
                if (!ge.a_2.b(manager)) {
                    try {
                        // The flag is set before submitting the task, so later calls that find it
                        // true skip the submission.
                        if (!md.d_2.h) {
                            md.d_2.h = true
                            id.t_2.c().execute(jd.t_2(appId, 1))
                        }
                    } catch (e1: Throwable) {
                        ge.a_2.a(manager, e1)
                    }
                }
            }
        } catch (e1: Throwable) {
            ge.a_2.a(md.d_2::class.java, e1)
        }
    }

    /**
     * Kind 12 reports a fixed media item. Kind 16 reads the item from the holder when invoked. Any
     * other kind records a pending format for load metrics.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            12 -> {
                val mediaItem = first as MediaItem
                val reason = second as Int
                (o as h6.v0_2).k(reason, mediaItem)
            }
            16 -> {
                val holder = first as hj.p_2
                val reason = second as Int
                val listener = o as h6.v0_2
                val mediaItem = (holder.a as l3_2).q()
                listener.k(reason, mediaItem)
            }
            else -> {
                val eventTime = first as r6.a_2
                val loadData = second as z6.w_2
                val metricsListener = o as r6.j_2
                val mediaPeriodId = eventTime.d
                // Events without a media period id are dropped.
                if (mediaPeriodId == null) return
                val format: h6.q_2 = loadData.b
                val sessionManager = metricsListener.c
                val timeline: g1_2 = eventTime.b
                val sessionId = sessionManager.c(timeline, mediaPeriodId)
                val pending = r8.p0_2(format, sessionId, 28)
                // Load types 0 and 2 share the `p` slot, 1 uses `q` and 3 uses `r`. Any other type
                // discards the pending value.
                when (loadData.a) {
                    0, 2 -> metricsListener.p = pending
                    1 -> metricsListener.q = pending
                    3 -> metricsListener.r = pending
                }
            }
        }
    }

    /**
     * Kind 4 builds a `jj.a_2` from a name and a string value chosen by `extractor.a`. Any other
     * kind wraps the component's factory in a trace section.
     */
    override fun n(container: hj.p_2): Any {
        when (kind) {
            4 -> {
                val name = first as String
                val extractor = second as wh.a_2
                val context = container.a(Context::class.java) as Context
                val s: String = when (extractor.a) {
                    // A missing application info yields an empty string rather than null.
                    14 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
                    15 -> context.applicationInfo?.minSdkVersion?.toString() ?: ""
                    16 -> {
                        // Checks run in this order, so a device reporting both television and
                        // watch features is labelled "tv". The embedded check only runs on API O
                        // and above.
                        when {
                            context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                            context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                            context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                            else -> ""
                        }
                    }
                    else -> {
                        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                        // An unknown installer gives an empty string. Otherwise the package name
                        // goes through `FirebaseCommonRegistrar.a`.
                        installerPackageName?.let { FirebaseCommonRegistrar.a(it) } ?: ""
                    }
                }
                return jj.a_2(name, s)
            }
            else -> {
                val name = first as String
                val component = second as mh.b_2
                try {
                    Trace.beginSection(name)
                    return component.f.n(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Ignores the task and passes `second`, possibly null, to the handler's `a`.
     */
    override fun onComplete(task: Task<Any?>) = (first as hj.g_2).a(second as Intent?)

    /**
     * Removes the key from `owner.b` while holding the owner's lock and returns the incoming task
     * unchanged, so the continuation passes that task's outcome on.
     */
    override fun then(task: Task<Any?>): Any? {
        val owner = first as hj.i_2
        val key = second as String?
        synchronized(owner) {
            (owner.b as f0.e_2).remove(key)
            return task
        }
    }
}
