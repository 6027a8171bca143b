// The app's theme values that the book cards read (app/audiobook/ui2/AudiobookComposables.kt);
// missing from the source, written from those callers with only the members they read.
package ob

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Single shared instances of the dimensions and colours, built from their constructors' default
 * values, which the cards read as AppTheme.dimens and AppTheme.colors.
 */
object AppTheme {
    /**
     * Built once, when the object is first used, so every card sees the same values.
     */
    val dimens = Dimens()
    val colors = Colors()

    /**
     * bookCoverWidth: a cover's default width. The category row is 116 * 4 / 3 high (a 3:4 cover
     * 116 wide) and its trailing "more" card is 116 wide, so a cover is 116 wide.
     */
    class Dimens(val bookCoverWidth: Dp = 116.dp)

    /** accent: the tint of the downloaded mark. */
    class Colors(val accent: Color = Color(0xFF2E7D32))
}
