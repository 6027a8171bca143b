package app.navigation

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.books.screen.CategoryViewModel
import app.books.screen.UiChip
import app.coroutines.BackgroundTask

/**
 * mode picks one of five behaviours, and target, extra and value are cast per mode, so mismatched
 * types throw ClassCastException.
 */
class NavigationCallback(
    val mode: Int,
    val target: Any?,
    val extra: Any?,
    val inclusive: Boolean,
) : (Any?) -> Any? {

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
   Mode 1's constructor (its body is in the comment block below).
    /**
     * Builds mode 1 with the action as target and jsonMap as extra.
     */
    constructor(jsonMap: List<String>, action: NavBackStackEntry, inclusive: Boolean) : this(1, action, jsonMap, inclusive)
*/
    override operator fun invoke(value: Any?): Any? {
        when (this.mode) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val navController = (target as AppNavigator).navController
                val tab = extra as Tab
                val options = value as s8.d0_2
                if (inclusive) {
                    var result = false

                    val controller = navController.b
                    val destination = controller.f(tab)

                    val backStack = controller.f
                    // With an empty back stack result stays false and nothing is popped.
                    if (!backStack.isEmpty()) {
                        val destinationsToPop = ArrayList<Any?>()

                        // The iterator starts past the last entry, so the stack is walked from the
                        // top down.
                        val popUpTo = backStack.listIterator(backStack.c())
                        var newPopUpToEntry: s8.j_2? = null
                        while (popUpTo.hasPrevious()) {

                            val previous = popUpTo.previous() as s8.j_2
                            val entryDestination = previous.b
                            val entryArguments: Bundle? = previous.t.a()
                            // an entry matches by its route, or by a route match whose arguments all equal the entry's
                            val matches = run {
                                val impl = entryDestination.b

                                if (impl.e == destination) {
                                    return@run true
                                }

                                val match = impl.i(destination)
                                if (impl.b != match?.a) {
                                    return@run false
                                }

                                val matchArguments = match!!.b
                                // If either side has no arguments, the entry does not match.
                                if (entryArguments == null || matchArguments == null) {
                                    return@run false
                                }
                                for (key in matchArguments.keySet()) {
                                    if (!entryArguments.containsKey(key)) {
                                        return@run false
                                    }

                                    val type = (match.a.h()[key] as s8.i_2?)?.a

                                    val expectedValue = type?.a(matchArguments, key)
                                    val actualValue = type?.a(entryArguments, key)

                                    // A key whose type is unknown is only checked for presence,
                                    // not value.
                                    if (type != null && !type.g(expectedValue, actualValue)) {
                                        return@run false
                                    }
                                }
                                true
                            }

                            // The walk stops at the topmost matching entry; entries below it are
                            // kept.
                            if (matches) {
                                newPopUpToEntry = previous
                                break
                            }

                            // entries above the match are collected with their navigators
                            destinationsToPop.add(controller.s.b(entryDestination.a))
                        }

                        val foundDestination = newPopUpToEntry?.b

                        // When nothing matches, the result stays false after logging.
                        if (foundDestination == null) {
                            val message = "Ignoring popBackStack to route $destination as it was not found on the current back stack"
                            Log.i("NavController", message)
                        } else {

                            result = controller.c(destinationsToPop, foundDestination, false, false)
                        }
                    }

                    // Runs only when a matching entry was found and the call reported success.
                    if (result) {
                        controller.b()
                    }

                } else {
                    s8.v_2.s
                    val graph = navController.b.i()

                    val startDestination = qp.l_2.G0(qp.l_2.E0(x0_2(10), graph)) as s8.u_2
                    options.d = startDestination.b.a
                    // This value is replaced below by popUpToOptions.a.
                    options.e = false

                    val popUpToOptions = s8.m0_2()
                    // Copied into options.f below.
                    popUpToOptions.b = true

                    options.e = popUpToOptions.a
                    options.f = popUpToOptions.b
                    options.b = true
                    options.c = true
                }
            }
            1 -> {
                val entry = target as s8.j_2
                val jsonMap = extra as List<String>
                value as q1.h0_2
                val observer = t8.k(jsonMap, entry, inclusive)
                // The observer is registered before it is returned inside the wrapper.
                entry.t.j.a(observer)
                // Only mode 1 returns a value; every other mode returns Unit.
                return f3.m0_2(entry, observer, 7)
            }
            2 -> {
                val viewModel = target as v0.b_2
                val scope = extra as vp.d0_2
                val semantics = value as m3.a0_2

                // inclusive selects variants 0 and 1, otherwise variants 2 and 3.
                if (inclusive) {

                    val firstAction = m3.a_2(null, v0.l_2(viewModel, scope, 0))
                    semantics.c(m3.m_2.y, firstAction)

                    val secondAction = m3.a_2(null, v0.l_2(viewModel, scope, 1))
                    semantics.c(m3.m_2.A, secondAction)
                } else {
                    val firstAction = m3.a_2(null, v0.l_2(viewModel, scope, 2))
                    semantics.c(m3.m_2.z, firstAction)

                    val secondAction = m3.a_2(null, v0.l_2(viewModel, scope, 3))
                    semantics.c(m3.m_2.B, secondAction)
                }
            }
*/
            3 -> {
                val categoryViewModel = target as CategoryViewModel
                val chip = extra as UiChip
                value as Boolean

                if (inclusive) {

                    val selectedBook = categoryViewModel.selectedBook
                    // Without a selected book, nothing is launched.
                    if (selectedBook != null) {
                        vp.f0_2.z(androidx.lifecycle.r0_2.g(categoryViewModel), null, BackgroundTask(selectedBook, categoryViewModel, null, 17), 3)
                    }

                } else {
                    // The chip id is read here, when the callback runs.
                    val id = chip.id
                    vp.f0_2.z(androidx.lifecycle.r0_2.g(categoryViewModel), null, BackgroundTask(categoryViewModel, id, null, 18), 3)
                }
            }
            else -> {
                val state = target as MutableState<Boolean>
                val action = extra as () -> Any?
                value as Boolean
                // value is only cast to Boolean; its content does not affect the branch taken.
                if (inclusive) {
                    state.value = true
                } else {
                    action.invoke()
                }
            }
        }
        return Unit
    }
}
