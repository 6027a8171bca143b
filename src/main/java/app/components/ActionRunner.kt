package app.components

import androidx.compose.foundation.lazy.LazyListState
import km.a

import androidx.lifecycle.viewModelScope
import app.reader.GoToSectionCoroutine
import app.reader.ReaderNavigation
import app.reader.ReaderViewModel
import app.reader.onNavigated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import vd.DebugLog
import vp.f0_2
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import wq.d1_2
*/

/**
 * One callback type serving several actions chosen by variant; first, second and number mean
 * different things per variant.
 */
class ActionRunner : Function0<Any?> {
    @JvmField val variant: Int
    @JvmField val number: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(number: Int, name: String, descriptor: wq.y_2) {
        // This constructor always selects the final branch, which builds number element
        // descriptors.
        variant = 3
        this.number = number
        first = name
        second = descriptor
    }

*/

    constructor(first: Any?, second: Any?, number: Int, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.number = number
    }

    override fun invoke(): Any? {
        val unit = Unit.a
        when (variant) {
            0 -> {
                val coroutineScope =
                    first as CoroutineScope
                val listState = second as LazyListState
                // Launches in the caller's scope so the click returns at once while the list
                // scrolls to number.
                f0_2.z(
                    coroutineScope,
                    null,
                    n1.y_2(listState, number, null, 1),
                    3
                )

                return unit
            }

            1 -> {
                val targetSection = first as kotlin.jvm.internal.w_2
                val readerViewModel = second as ReaderViewModel
                DebugLog.debug(
                    "ChapterModal",
                    "viewModel.goToSection(" + targetSection.a + ")"
                )
                val navigationJob: Job = ReaderNavigation.job
                f0_2.z(
                    readerViewModel.viewModelScope,
                    null,
                    GoToSectionCoroutine(readerViewModel, number, false, null),
                    3
                )
                // Called straight after launching, so it runs before the section change finishes.
                readerViewModel.onNavigated()
                return unit
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            2 -> {
                val label = first as String
                val settings = second as t9.e_2
                // Returns a new value built from the label, the current settings value and number,
                // rather than unit.
                return t9.c_2(
                    label,
                    settings.c.getValue() as f9.a_2,
                    number
                )
            }

            else -> {
                val baseName = first as String
                val descriptor: d1_2 = second as wq.y_2
                val elements = arrayOfNulls<uq.g_2>(number)
                // Requires number not to exceed the element names in descriptor.e, or indexing
                // fails; each name is prefixed with baseName and a dot.
                for (i in 0 until number) {
                    elements[i] = a.a_2.j(
                        baseName + "." + descriptor.e[i],
                        uq.k.g,
                        emptyArray<uq.g_2>()
                    )
                }
                return elements
            }
*/
            // Only variants 0 and 1 are constructed in the build (the others are in the comment block above).
            else -> throw IllegalStateException("variant $variant")
        }
    }
}
