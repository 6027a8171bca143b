package app.navigation

import android.os.Bundle
import android.util.Log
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

    override operator fun invoke(value: Any?): Any? {
        when (this.mode) {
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
                val state = target as q1.v0_2<Boolean>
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
