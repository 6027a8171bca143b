/*
 * Runs one of several deferred actions chosen by kind, casting target and payload to the types
 * that branch expects, while arg serves as an index, flag or result code. Kind 0 is what
 * FeedHolder.post submits, and any kind other than 0 to 5 falls through to the stream branch. The
 * secondary constructor takes payload before arg, so two call sites can pass the same values in
 * different order.
 */
package app.scroll

import android.content.Context
import android.os.RemoteException
import android.util.Pair
import app.analytics.StepHelper
import app.billing.BillingClientWrapper
import app.billing.BillingQueryCallback
import app.billing.BillingTracker
import app.billing.reflect.SkuType
import app.concurrent.PendingFuture
import app.controller.ControllerImpl
import app.controller.OperationResult
import app.belvera.BelveRa
import app.logging.StreamLog
import app.mediasource.PeriodId
import app.parser.ResponseHolder
import app.playback.ForwardingListener
import app.session.EventDispatcher
import app.session.SessionEventListener
import app.support.Checks
import app.util.ListenerEntry
import app.util.ListenerEvent
import app.util.Log2
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.Ref

class RunnableTask(
    @JvmField val target: Any?,
    @JvmField val arg: Int,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Only the order of arg and payload differs; both constructors store the same fields.
     */
    constructor(target: Any?, payload: Any?, arg: Int, kind: Int) : this(target, arg, payload, kind)

    override fun run() {
        when (kind) {

            // Hands a result posted by FeedHolder.post to its callback
            0 -> {
                ((target as FeedHolder).view as ProfileCallback).onResult(arg, payload)
            }

            // Sends the event to every listener that is not released yet
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val memos = target as CopyOnWriteArraySet<ListenerEntry>
                val callback = payload as ListenerEvent
                for (memo in memos) {
                    if (!memo.released) {
                        // -1 means no flag is recorded, but the listener is still marked pending
                        // and invoked.
                        if (arg != -1) {
                            memo.flags.add(arg)
                        }
                        memo.hasPendingEvent = true
                        callback.invoke(memo.listener)
                    }
                }
            }

            // Pair of (window index, period id) forwarded to the wrapped listener
            2 -> {
                val ti = target as ForwardingListener
                val r = payload as Pair<*, *>
                ti.source.eventListener.onSessionAcquired(r.first as Int, r.second as PeriodId, arg)
            }

            // Sends the outcome of a finished session operation back to the session
            3 -> {
                val ls = target as ControllerImpl
                val futureRes = payload as PendingFuture<*>
                val resultCode = arg
                var res: OperationResult?
                try {
                    // get blocks this thread until the operation finishes. Cancellation maps to
                    // result code 1, while an execution failure or interruption maps to -1.
                    res = futureRes.get() as OperationResult?
                    Checks.checkNotNull(res, "SessionResult must not be null")
                } catch (e: CancellationException) {
                    Log2.warn("MCImplBase", "Session operation cancelled", e)
                    res = OperationResult(1)
                } catch (e: ExecutionException) {
                    Log2.warn("MCImplBase", "Session operation failed", e)
                    res = OperationResult(-1)
                } catch (e: InterruptedException) {
                    Log2.warn("MCImplBase", "Session operation failed", e)
                    res = OperationResult(-1)
                }
                val browser = ls.sessionBinder
                // With no session binder the result is dropped. A RemoteException while sending is
                // logged and swallowed.
                if (browser != null) {
                    try {
                        browser.onControllerResult(ls.controllerStub, resultCode, res!!.toBundle())
                    } catch (remoteException: RemoteException) {
                        Log2.error("MCImplBase", "Error in sending")
                    }
                }
            }

            // Dispatcher's window index and period id passed to the listener
            4 -> {
                val a = target as EventDispatcher
                val b = a.windowIndex
                val c = a.periodId
                (payload as SessionEventListener).onSessionAcquired(b, c, arg)
            }

            // Queries subscriptions unless the billing tracker is marked as crashing
            5 -> {
                val a = target as Ref.ObjectRef<*>
                val b = arg
                val c = payload as Context
                // While the tracker is flagged, no query is made. Any throwable from the query
                // goes to BelveRa instead of leaving run().
                if (BelveRa.isObjectCrashing(BillingTracker::class.java)) return
                try {
                    (a.element as BillingClientWrapper).queryPurchases(SkuType.SUBS, BillingQueryCallback(b, c, 1))
                } catch (e: Throwable) {
                    BelveRa.handleThrowable(BillingTracker::class.java, e)
                }
            }

            // Logs the received value and hands it to the stream
            else -> {
                val ph = target as ResponseHolder
                val stream = ph.stream as StepHelper
                val tag = stream.javaClass.simpleName
                val value = payload
                val args = arrayOf<Any?>(System.identityHashCode(stream), arg, value)
                StreamLog.log(1, tag, "(%x) Stream received (%s): %s", args)
                // arg 1 delivers the value through onValue, and any other arg goes to onSignal.
                // Both cases are logged first with the stream's identity hash in hex.
                if (arg == 1) {
                    stream.onValue(value)
                } else {
                    stream.onSignal(value)
                }
            }
        }
    }
}
