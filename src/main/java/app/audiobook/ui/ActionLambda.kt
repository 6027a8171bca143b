package app.audiobook.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.navigation.AppNavigator
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.navigation.BookDetailsRoute
import app.ui.ProfileViewModel
*/
import app.ui.SessionViewModel
import app.ui.SessionViewModel3
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.util.ArrayUtils
import bookmodels.BookEntry
*/
import bookmodels.BookId
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import books.BookUiState
import callbacks.FlagCallback
import data.PreferenceStore
*/
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import prefs.BooleanPref
import prefs.StringPref
import sheets.ModalController
import tasks.ViewModelTask
*/

/**
 * Lambda that runs one of several stored actions, selected by [kind].
 */
class ActionLambda : Function0<Any?> {
    /**
     * Selects which branch of invoke runs; each constructor fixes which branch its three captured
     * values are read by.
     */
    @JvmField val kind: Int
    /**
     * The three slots are untyped; each branch casts them to the types its constructor stored, so
     * a mismatched kind fails with ClassCastException.
     */
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val second: Any?

    // Different instantiations use differently-typed captured variables.
    constructor(context: Context, text: String, callback: Function0<Any?>) {
        kind = 11
        first = context
        third = text
        this.second = callback
    }

    /**
     * General form used by every kind without a dedicated constructor; the caller must pass values
     * in the order the chosen branch casts them.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Note the swap: the navigator goes in second and the state in first, which branch 10 relies
     * on.
     */
    constructor(navigator: AppNavigator, viewState: State<*>, onClick: Function0<Any?>) {
        kind = 10
        second = navigator
        first = viewState
        third = onClick
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    /**
     * owner is accepted but not stored, so branch 8 never sees it.
     */
    constructor(composer: Composer, changes: r1.a_2, slots: q1.b2_2, owner: q1.u0_2) {
        kind = 8
        first = composer
        this.second = changes
        third = slots
    }
*/

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Featured-today item tapped: track it, then open it.
            val sessionVm = first as SessionViewModel3
            val navigator = second as AppNavigator
            val bookId = third as String
            sessionVm.analytics.track(lm.v_2.a, "featured_today_clicked")
            navigator.navigateToBookCover(BookId(bookId), "")
            Unit
        }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        1 -> {
            // Feedback: send it, clear the flag, then notify the caller.
            val context = first as Context
            val flag = second as MutableState<Boolean>
            val done = third as Function0<Any?>
            ArrayUtils.sendFeedback(context, "Feedback for Pagenook", null)
            flag.value = false
            done()
            Unit
        }

        2 -> {
            // Google sign-in button: set the flag, then start the sign-in flow.
            val flag = first as MutableState<Boolean>
            val vm = second as SessionViewModel
            val done = third as Function0<Any?>
            flag.value = true
            val onSignedIn = FlagAction(flag, done, 3)
            val onFailed = FlagCallback(flag, 5)
            val services = vm.services
            val preferences = services.preferences
            val key = BooleanPref.HAS_SHOWN_INITIAL_LOGIN_PROMPT
            // Only writes the prompt flag the first time, so repeated taps leave an already-set
            // preference untouched.
            if (!preferences.getBoolean(key, false)) {
                services.preferences.putBoolean(key, true)
            }
            services.analytics.track(lm.v_2.a, "initiate_google_sign_in")
            // The flag set above stays true until one of the two callbacks runs, so the UI shows
            // progress for the whole sign-in.
            vm.viewModelScope.launch(block = ViewModelTask(vm, onSignedIn, onFailed, null, 5))
            Unit
        }

        3 -> {
            val node = first as m0.h_2
            val target = second as m0.a3
            val request = third as m0.c_2
            val queue = node.F
            while (true) {
                val vector = queue.b as s1.b_2
                var size = vector.c
                // Stops once the pending queue is drained; the second emptiness check below cannot
                // fire after this one.
                if (size == 0) {
                    break
                }
                if (size == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                size--
                val rect = (vector.a[size] as m0.f_2).a.invoke() as k2.c_2?
                val fits = if (rect == null) {
                    true
                } else {
                    m0.h_2.M0(node, rect, 0L, 0L, 3)
                }
                // Items are resumed from the tail only while each one still fits; the first that
                // does not fit leaves it and everything before it waiting.
                if (!fits) {
                    break
                }
                val pending = queue.b as s1.b_2
                (pending.l(pending.c - 1) as m0.f_2).b.resumeWith(Result.success(Unit))
            }
            // The pending flag is cleared only once the current rectangle is known and fits.
            if (node.G) {
                val rect = node.E.invoke() as k2.c_2?
                if (rect != null && m0.h_2.M0(node, rect, 0L, 0L, 3)) {
                    node.G = false
                }
            }
            target.e = m0.h_2.L0(node, request, 0L)
            Unit
        }

        4 -> {
            val sheetState = first as m1.r7_2
            val scope = second as CoroutineScope
            val targetSheetState = third as m1.r7_2
            // The coroutine is launched only when the state accepts a move to Expanded; the branch
            // returns true either way.
            if (sheetState.d.d.invoke(m1.s7_2.Expanded) as Boolean) {
                scope.launch(block = m1.o4_2(targetSheetState, null, 6))
            }
            true
        }

        5 -> {
            val state = first as m1.z9_2
            val scope = second as CoroutineScope
            val flag = third as MutableState<Boolean>
            // The flag is cleared only when the state check passes, together with the launch.
            if (state.b()) {
                scope.launch(block = ab.i_2(state, null, 6))
                flag.value = false
            }
            Unit
        }

        6 -> {
            val pinner = first as CertificatePinner
            val handshake = second as Handshake
            val address = third as Address
            // Throws NullPointerException when the pinner has no cleaner set.
            val cleaner = pinner.b!!
            val certificates = handshake.a()
            cleaner.a(address.h.d, certificates)
        }

        7 -> {
            val controller = first as ModalController
            val navigator = second as AppNavigator
            val entry = third as BookEntry
            controller.dismiss()
            s8.z.b(navigator.navController, BookDetailsRoute(entry.id))
            Unit
        }

        8 -> {
            val composer = first as q1.q_2
            val changes = second as r1.a_2
            val slots = third as q1.b2_2
            val recorder = composer.M
            val previousChanges = recorder.b
            try {
                // Each swapped field is saved first and restored in a finally, innermost first, so
                // the composer is left as found even though the body throws.
                recorder.b = changes
                val previousSlots = composer.G
                val previousGroups = composer.o
                val previousValues = composer.v
                composer.o = null
                composer.v = null
                try {
                    composer.G = slots
                    val previousFlag = recorder.e
                    try {
                        recorder.e = false
                        // Always fails; the saved state is restored on the way out.
                        throw NullPointerException()
                    } finally {
                        recorder.e = previousFlag
                    }
                } finally {
                    composer.G = previousSlots
                    composer.o = previousGroups
                    composer.v = previousValues
                }
            } finally {
                recorder.b = previousChanges
            }
        }

        9 -> {
            val anchor = first as q1.a_2?
            val writer = second as q1.f2_2
            val source = third as r1.j0_2
            if (anchor != null) {
                // Moves the writer by the distance from its current position to the anchor, so the
                // frames below start at the anchor.
                writer.a(writer.c(anchor) - writer.t)
            }
            val frames = l9.a_2.i(writer, null, writer.t, null)
            val last = lm.p_2.v0(frames) as d2.c_2?
            val lastIndex: Int? = if (last != null) {
                last.b
            } else {
                null
            }
            var extraFrames = source.c(lastIndex)
            // The first extra frame is rebuilt with the last index of the existing frames so the
            // two lists join at the same point.
            if (lastIndex != null && !extraFrames.isEmpty()) {
                val head = lm.p_2.l0(extraFrames) as d2.c_2
                val rest = lm.p_2.h0(1, extraFrames)
                val headValue = head.a
                extraFrames = lm.p_2.B0(ArrayUtils.listOf(d2.c_2(headValue, null, lastIndex)), rest)
            }
            d2.a_2(lm.p_2.B0(frames, extraFrames))
        }

        10 -> {
            // Open the current item at half its length, then notify the caller.
            val navigator = second as AppNavigator
            val viewState = first as State<*>
            val onClick = third as Function0<Any?>
            navigator.openAt(
                (viewState.value as BookUiState).id,
                (viewState.value as BookUiState).length / 2.0,
            )
            onClick()
            Unit
        }

        11 -> {
            // Report a review, then notify the caller.
            val context = first as Context
            val reviewText = third as String
            // This kind is built by the first constructor, which stores the callback in second and
            // the text in third.
            val done = second as Function0<Any?>
            ArrayUtils.sendFeedback(context, "Reporting review", reviewText)
            done()
            Unit
        }

        12 -> {
            val holder = first as q1.e0_2
            val owner = second as s0.v_2
            val info = third as s0.b_2
            val value = holder.value as s0.i_2
            val pair = c2.e0_2(owner.e.f.value as en.g_2, value)
            s0.j_2(owner, value, info, pair)
        }

        13 -> {
            // Save the new display name and close the editor.
            val viewModel = first as ProfileViewModel
            val nameState: State<*> = second as MutableState<*>
            val flag = third as MutableState<Boolean>
            val value = nameState.value as String
            val userRepository = viewModel.services.userRepository
            (userRepository.store as PreferenceStore).putString(StringPref.DISPLAY_NAME, value)
            // Publishes only after the write, so listeners read the new name.
            userRepository.publishChanges()
            // The editor is closed only after the save and refresh are issued.
            viewModel.refreshProfile()
            flag.value = false
            Unit
        }

        14 -> {
            val contentState: State<*> = first as MutableState<*>
            val keyState: State<*> = second as MutableState<*>
            val count = third as Function0<*>
            v0.n_2(
                contentState.value as Function2<Any?, Any?, Any?>,
                keyState.value as Function1<Any?, Any?>,
                (count.invoke() as Number).toInt(),
            )
        }

        15 -> {
            val node = first as w0.i_2
            val rect = w0.i_2.L0(node, second as e3.f1_2, third as ao.a_2)
            var result: k2.c_2? = null
            if (rect != null) {
                val container = node.A
                // A zero position on the container means it has not been placed yet, so a
                // diagnostic is raised before using the offset.
                if (b4.l_2.b(container.H, 0L)) {
                    p0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // Flipping both sign bits negates the packed offset.
                result = rect.i(container.O0(rect, container.H, 0L) xor 0x8000000080000000UL.toLong())
            }
            result
        }

        16 -> {
            val owner = first as y1.b_2
            val holder = second as a6.b_2
            val ref = third as kotlin.jvm.internal.w_2
            owner.a()
            val counter: AtomicInteger = holder.d as y1.a_2
            val expected = ref.a
            var current: Int
            do {
                current = counter.get()
            } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
            Unit
        }

*/
        else -> {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            val event = second as p3.e_2
            val target = third as f3.x0_2
            val content = event.a as p3.n_2
            if (content is p3.m_2) {
                try {
                    // An IllegalArgumentException from the target is swallowed, so a rejected
                    // value leaves no effect; other content types are skipped.
                    target.a(content.a)
                } catch (e: IllegalArgumentException) {
                    // ignored
                }
            }
*/
            Unit
        }
    }
}
