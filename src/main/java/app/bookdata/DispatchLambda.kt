package app.bookdata

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.coroutine.b0_2
*/
import app.books.screen.CategoryViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.cash.sqldelight.db.SqlPreparedStatement
*/
import app.fetch.ReaderViewModel
import app.ids.toBookId
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.loading.LoadingOwner
import app.loading.LoadingRequest
*/
import app.navigation.BookCoverConfig
import app.navigation.CategoryConfig
import app.navigation.CreatorConfig
import app.navigation.ProgressSourceConfig
import app.navigation.ReviewsConfig
import app.navigation.WriteReviewConfig
import app.progress.ProgressSource
import app.review.WriteReviewViewModel
import app.reviews.ReviewsViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.screens.ActionWrapper
import c3.p1_2
*/
import creator.CreatorViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import e3.c2_2
import i0.c_2
import i0.d0_2
import i0.f0_2
import i0.n1_2
import i0.q1_2
import i0.s1_2
import i0.t1_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.graphics.q_2
import app.graphics.t0_2
import app.graphics.y0_2
import m0.a3
import m0.k1_2
import m0.k2_2
import m0.m2_2
import m0.n0_2
import m0.s_2
import app.ui2.b3_2
import app.ui2.q4_2
import app.ui2.r7_2
import app.ui2.s8_2
import app.ui2.t8_2
import m3.a0_2
import m3.y_2
import n2.d_2
import o0.l_2
import o0.m_2
import p3.h_2
import p3.i0_2
*/

// Shared body of several one-argument lambdas; [kind] selects the branch.
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                // Drops the finished job from the active set.
                val ctx = first as FetchContext
                val job = second as Job
                // Removal happens under ctx.lock so it cannot race with other code that modifies
                // activeJobs under the same lock.
                synchronized(ctx.lock) { ctx.activeJobs.remove(job) }
                Unit
            }

            1 -> {
                val collector = first as b2.e_2
                val handler = second as f1.i_2
                val node = input as c2_2
                if (node is f1.b_2) {
                    collector.invoke(node.A)
                } else {
                    if (node !is f1.f_2) {
                        // Any node that is neither f1.b_2 nor f1.f_2 throws IllegalStateException
                        // instead of being skipped.
                        error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                    }
                    handler.invoke(node.A)
                }
                // This returns true whichever handler ran.
                true
            }

            2 -> {
                val annotatedText = first as p3.g_2
                val onLinkClick = second as r7.b_2
                val offset = input as Int
                // String annotations whose range covers the clicked offset.
                val annotations = annotatedText.a
                val matches: List<Any?> = if (annotations != null) {
                    val found = ArrayList<Any?>(annotations.size)
                    for (index in 0 until annotations.size) {
                        val range = annotations[index] as p3.e_2
                        val start = range.b
                        val end = range.c
                        // A collapsed range offset..offset is tested against each annotation's
                        // range. Only annotations whose item is an i0_2 are kept, and they are
                        // rewrapped with that item's inner value.
                        if (range.a is i0_2 && h_2.b(offset, offset, start, end)) {
                            found.add(p3.e_2(start, end, (range.a as i0_2).a, range.d))
                        }
                    }
                    found
                } else {
                    emptyList()
                }
                (matches.firstOrNull() as p3.e_2?)?.let { match ->
                    when (match.d) {
                        "TERMS" -> {
                            // Only the first match is used. Tags other than TERMS and PRIVACY, or
                            // no match at all, do nothing.
                            onLinkClick.s0(match.a as String)
                        }

                        "PRIVACY" -> {
                            onLinkClick.s0(match.a as String)
                        }
                    }
                }
                Unit
            }

            3 -> {
                val owner = first as LoadingOwner
                val request = second as LoadingRequest
                owner.release(request.id)
                Unit
            }

            4 -> {
                val reviewText = first as String?
                val critic = second as Double?
                val statement = input as SqlPreparedStatement
                // Parameter indices are zero-based and follow statement order: review text first,
                // then the critic rating. Either value may be null.
                statement.bindString(0, reviewText)
                statement.bindDouble(1, critic)
                Unit
            }

            5 -> {
                val tracker = first as f0_2
                val entry = second as d0_2
                // The entry is handed to tracker.a before the flag is raised, so anything that
                // observes the flag already sees the entry.
                tracker.a.b(entry)
                tracker.b.value = true
                f3.m0_2(tracker, entry, 2)
            }

            6 -> {
                val scope = first as CoroutineScope
                val transition = second as t1_2
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = hc.g_2(transition, null) as suspend CoroutineScope.() -> Unit)
                // The launch is fire-and-forget. The returned value does not wait for the job.
                s1_2()
            }

            7 -> {
                val transition = first as t1_2
                val animation = second as q1_2
                transition.i.add(animation)
                f3.m0_2(transition, animation, 5)
            }

            8 -> {
                val transition = first as t1_2
                val child = second as t1_2
                transition.j.add(child)
                f3.m0_2(transition, child, 3)
            }

            9 -> {
                val transition = first as t1_2
                val animation = second as n1_2
                f3.m0_2(transition, animation, 4)
            }

            10 -> {
                val owner = first as l_2
                val listener = second as m_2
                owner.c(listener)
                Unit
            }

            11 -> {
                val path = first as l2.j_2
                val brush = second as q_2
                val scope = input as e3.i0_2
                // scope.b() runs before drawing, in the same way in the other path-drawing
                // branches.
                scope.b()
                d_2.R(scope, path, brush, 0.0f, null, 60)
                Unit
            }

            12 -> {
                val holder = first as l2.m0_2
                val brush = second as q_2
                val scope = input as e3.i0_2
                scope.b()
                d_2.R(scope, holder.f, brush, 0.0f, null, 60)
                Unit
            }

            13 -> {
                val owner = first as l_2
                val listener = second as o0.j_2
                owner.c(listener)
                Unit
            }

            14 -> {
                val onClick = first as () -> Unit
                val shouldClose = second as (() -> Boolean)?
                val session = input as c1.g_2
                onClick()
                // A null shouldClose counts as true, so the session closes by default. onClick
                // always runs first, even when the session is not closed.
                if (shouldClose?.invoke() ?: true) {
                    session.close()
                }
                Unit
            }

*/
            15 -> {
                val config = first as CategoryConfig
                val appScope = second as ReaderViewModel
                CategoryViewModel(
                    category = config.category,
                    subCategory = config.subCategory,
                    dataLayer = appScope
                )
            }

            16 -> {
                val config = first as WriteReviewConfig
                val appScope = second as ReaderViewModel
                WriteReviewViewModel(
                    bookId = config.bookId.toBookId(),
                    currentRatingScore = config.defaultUserRating.toDouble(),
                    dataLayer = appScope
                )
            }

            17 -> {
                val config = first as ReviewsConfig
                val appScope = second as ReaderViewModel
                ReviewsViewModel(
                    bookId = config.bookId.toBookId(),
                    dataLayer = appScope
                )
            }

            18 -> {
                val config = first as CreatorConfig
                val appScope = second as ReaderViewModel
                CreatorViewModel(
                    creatorId = config.creatorId,
                    appScope = appScope
                )
            }

            19 -> {
                val config = first as ProgressSourceConfig
                val appScope = second as ReaderViewModel
                ProgressSource(
                    bookId = config.bookId.toBookId(),
                    appScope = appScope
                )
            }

            20 -> {
                val config = first as BookCoverConfig
                val appScope = second as ReaderViewModel
                ReviewsViewModel(
                    bookId = config.bookId.toBookId(),
                    dataLayer = appScope
                )
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            21 -> {
                val holder = first as b0_2
                val request = second as m0.f_2
                (holder.b as s1.b_2).k(request)
                Unit
            }

            22 -> {
                val dragState = first as s8_2
                val node = second as n0_2
                val velocity = (input as s_2).a
                // When node.Z is set, the velocity is multiplied by -1, so the delta is reversed
                // before the component is taken.
                val scaled =
                    if (node.Z) k2.b_2.f(-1.0f, velocity)
                    else k2.b_2.f(1.0f, velocity)
                val orientation = node.V
                // Takes the component along the scroll orientation.
                val delta = Float.fromBits(
                    (if (orientation == k1_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                when (dragState.a) {
                    0 -> {
                        (dragState.b as t8_2).a(delta)
                    }

                    else -> {
                        val pager = dragState.b as n1.o_2
                        n1.n_2.a(pager.n, pager.e(delta))
                    }
                }
                Unit
            }

            23 -> {
                val dragScope = first as k2_2
                val draggable = second as m2_2
                val state = input as s_2
                val sign =
                    if (!state.b) 1.0f
                    else -1.0f
                val velocity = state.a
                val masked =
                    if (draggable.d == k1_2.Horizontal) k2.b_2.a(0.0f, 1, velocity)
                    else k2.b_2.a(0.0f, 2, velocity)
                // The velocity is masked to the component along draggable.d before it is sent.
                dragScope.a(1, k2.b_2.f(sign, masked))
                Unit
            }

            24 -> {
                val holder = first as a3
                val onDelta = second as (Float) -> Unit
                val pending = holder.e
                // The pending amount is cleared before the callback runs. If the callback adds a
                // new delta, it survives and is not wiped afterwards.
                holder.e = 0.0f
                onDelta(pending)
                Unit
            }

            25 -> {
                val start = first as Ref.IntRef
                val placeables = second as ArrayList<*>
                val scope = input as p1_2
                // Places the children one after another, starting at the captured offset.
                var x = start.element
                val count = placeables.size
                for (index in 0 until count) {
                    val placeable = placeables[index] as c3.q1_2
                    p1_2.n(scope, placeable, x, 0)
                    // Each child starts where the previous one ended. With a start of 10 and
                    // widths 20 and 30, the children are placed at x = 10 and x = 30.
                    x += placeable.a
                }
                Unit
            }

            26 -> {
                val path = first as l2.j_2
                val owner = second as b3_2
                val scope = input as e3.i0_2
                scope.b()
                // Throws NullPointerException if owner.K is null. The color is read fresh on every
                // draw.
                val color = (owner.K!!.d() as l2.u_2).a
                d_2.R(scope, path, y0_2(color), 0.0f, null, 60)
                Unit
            }

            27 -> {
                val description = first as String
                val onClick = second as () -> Unit
                val receiver = input as a0_2
                // The receiver gets the description and an action that wraps onClick; the action
                // is built here for each call.
                y_2.g(receiver, 1.0f)
                y_2.b(receiver, description)
                val action = ActionWrapper(8, onClick)
                receiver.c(m3.m_2.b, m3.a_2(null, action))
                Unit
            }

            28 -> {
                val owner = first as r7_2
                val progress = second as c_2
                val layer = input as t0_2
                val offset = owner.d.j.f()
                // The low 32 bits of layer.x are read as a float and used as the height.
                val height = Float.fromBits((layer.x and 0xffffffffL).toInt())
                // Height is the divisor below, so NaN or zero skips the update entirely. A NaN
                // offset would also make the pivot NaN.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    // progress.d() must return a Number, or the cast throws.
                    val fraction = (progress.d() as Number).toFloat()
                    layer.h(q4_2.d(layer, fraction))
                    layer.j(q4_2.e(layer, fraction))
                    // With offset -50 and height 200, this gives (−50 + 200) / 200 = 0.75.
                    layer.p(l2.f0_2.h(0.5f, (offset + height) / height))
                }
                Unit
            }

            else -> {
                val description = first as String
                val value = second as String
                val receiver = input as a0_2
                y_2.b(receiver, description)
                receiver.c(m3.w_2.b, value)
                Unit
            }
*/
            // The other kinds are in this file's comment blocks, out of the build (README).
            else -> null
        }
}
