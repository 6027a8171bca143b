package lambdas

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import DS.ResponseInterceptor
import DS.TimeoutConfig
import DS.network.user.ClientDefaults
import DS.network.user.TimeoutPlugin

import android.content.Context
import android.content.Intent

import app.parser.n_2
import app.parser.q_2

import app.database.session.g_2

import app.player.session.u_2

import app.analytics.j_2

*/
import km.a

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import m3.a0_2
import m3.y_2

import app.protocol.f_2

import app.account.s2_2

import xq.i_2

*/
import t9.a
import t9.b

/**
 * Function whose body is chosen by [kind].
 */
class MergedLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each kind is its own function. Kinds 3, 4, 5 and 9 are reached through the instances built
     * in kinds 2, 4 and 8. A wrong argument type fails its cast with ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val context = o as Context
                val list = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
                )
                // The capacity is only a hint; filtering can leave the list shorter than this.
                val handlers = ArrayList<Any?>(list.size)
                val size = list.size
                for (i in 0 until size) {
                    val info = list[i]
                    // Handlers from this app are kept without the exported and permission checks.
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        // Handlers of other apps must be exported and, if protected, permitted
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // Zero is PackageManager.PERMISSION_GRANTED, so any other result skips the
                        // handler.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    handlers.add(info)
                }
                return handlers
            }
            1 -> {
                o as Boolean
                return e0_2.a
            }
            2 -> {
                val config = o as g_2
                // This registers the timeout plugin, configured by kind 3, and a second plugin,
                // configured by kind 4.
                config.a(TimeoutPlugin.plugin, MergedLambda(3))
                config.a(ll.h_2.d, MergedLambda(4))
                return e0_2.a
            }
            3 -> {
                val timeout = o as TimeoutConfig
                // 30000 ms is 30 s, applied to the request, connect and socket timeouts. Each
                // value is validated before it is assigned.
                val millis: Long = 30000L
                TimeoutConfig.checkTimeout(millis)
                timeout.requestTimeoutMillis = millis
                TimeoutConfig.checkTimeout(millis)
                timeout.connectTimeoutMillis = millis
                TimeoutConfig.checkTimeout(millis)
                timeout.socketTimeoutMillis = millis
                return e0_2.a
            }
            4 -> {
                val config = o as ll.b_2
                val json = j_2.a(MergedLambda(5))
                yl.b_2.a
                val contentType = sl.b_2.a
                val converter = xl.h_2(json)
                // When contentType.p(contentType) is true, the shared matcher is used; otherwise a
                // new one is built around the content type.
                val matcher: f_2 = if (contentType.p(contentType)) ll.j_2.a else s2_2(contentType, 22)
                val registration = ll.a_2(converter, contentType, matcher)
                config.b.add(registration)
                return e0_2.a
            }
            5 -> {
                val builder = o as i_2
                builder.c = true
                builder.b = true
                return e0_2.a
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val map = o as Map<String, List<Any?>>
                return b2.i_2(map)
            }
            // Kind 7 leaves the when without returning, so it falls through and returns o
            // unchanged.
            7 -> {
            }
            8 -> {
                val config = o as g_2
                config.a(TimeoutPlugin.plugin, MergedLambda(9))
                return e0_2.a
            }
            9 -> {
                val timeout = o as TimeoutConfig
                // 180000 ms is 3 min. Only the request timeout is set; connect and socket keep
                // their values.
                val millis: Long = 180000L
                TimeoutConfig.checkTimeout(millis)
                timeout.requestTimeoutMillis = millis
                return e0_2.a
            }
            10 -> {
                // Observers run while the q_2.c lock is held, so a slow observer delays every
                // other caller waiting on it. The list size is read once, before the loop.
                synchronized(q_2.c) {
                    val observers: Any? = q_2.i
                    val size = (observers as Collection<*>).size
                    for (i in 0 until size) {
                        ((observers as List<*>)[i] as k).invoke(o)
                    }
                }
                return e0_2.a
            }
            11 -> {
                o as n_2
                q_2.a
                return e0_2.a
            }
            12 -> {
                val item = o as cc.b_2
                return item.c
            }
            13 -> {
                val client = o as dl.e_2
                ClientDefaults.instance
                client.e.f(ol.e_2.j, dl.c_2(3, null, 1))
                val pipeline = client.f
                val phase = pl.a_2.k
                // Both interceptors go into the same phase in this order, ResponseInterceptor
                // before the dl.c_2 one.
                pipeline.f(phase, ResponseInterceptor(client, null))
                pipeline.f(phase, dl.c_2(3, null, 2))
                return e0_2.a
            }
            14 -> {
                o as gl.i_2
                return e0_2.a
            }
            15 -> return e0_2.a
            16 -> {
                o as g_2
                return e0_2.a
            }
            17 -> {
                val item = o as jb.n_2
                return item.a()
            }
            18 -> {
                val receiver = o as a0_2
                y_2.b(receiver, "More")
                return e0_2.a
            }
            19 -> {
                val entry = o as fr.i_2
                fr.g_2.s
                return im.c_2.s(entry.a)
            }
            20 -> {
                o as fr.i_2
                return true
            }
*/
            21 -> {
                val mapper = gb.b_2.a
                val cursor = o as t9.a_2
                // Columns 0 to 4 must be non-null, because !! throws NullPointerException. Column
                // 5 may be null.
                val firstLong = cursor.a(0)!!
                val firstText = cursor.b(1)!!
                val secondText = cursor.b(2)!!
                val secondLong = cursor.a(3)!!
                val thirdText = cursor.b(4)!!
                return mapper.k(firstLong, firstText, secondText, secondLong, thirdText, cursor.a(5))
            }
            22 -> {
                val emit = o as Function1<Any?, Any?>
                emit.invoke("bookSettings")
                return Unit.a
            }
            23 -> {
                val mapper = gb.f_2.a
                val cursor = o as t9.a_2
                val key = cursor.b(0)!!
                val raw = cursor.a
                // A null column 1 passes null, not 0.0.
                return mapper.invoke(key, if (!raw.isNull(1)) raw.getDouble(1) else null)
            }
            24 -> {
                val emit = o as Function1<Any?, Any?>
                emit.invoke("bookStatus")
                return Unit.a
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            25 -> {
                o as ByteArray
                // This kind always throws, whatever bytes it receives.
                throw IllegalStateException("Android platform doesn't support SVG format.")
            }
            26 -> {
                val item = o as u_2
                return item.a
            }
            27 -> {
                val receiver = o as a0_2
                y_2.d(receiver, 3)
                return e0_2.a
            }
            28 -> {
                val receiver = o as a0_2
                y_2.d(receiver, 3)
                return e0_2.a
            }
            else -> {
                val receiver = o as a0_2
                y_2.d(receiver, 3)
                return e0_2.a
            }
*/
        }
        // Only kind 7 reaches this line.
        return o
    }
}
