/*
 * Keeps sectionContent's arguments so Compose can run that section again on its own; each invoke
 * redraws it with the composer it is handed.
 */
package restart

import androidx.compose.runtime.Composer
import app.review.ScreenStyles
import app.review.WriteReviewViewModel

/** The restart of the write-review form's top section (ScreenStyles.sectionContent) with its arguments. */
class SectionContentRestart(
    @JvmField val viewModel: WriteReviewViewModel,
    @JvmField val useBody: Boolean,
    @JvmField val content: () -> Unit,
    @JvmField val body: () -> Unit,
    @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // or 1 sets the low force bit before updateChangedFlags, so the rerun counts as forced;
        // the force argument itself is ignored.
        ScreenStyles.sectionContent(viewModel, useBody, content, body, composer as Composer, q1.r_2.updateChangedFlags(changed or 1))
        // Returns Unit to meet the Any? return type.
        return Unit
    }
}
