// Layout names under R8's names (package q0), as a book's genre chips (app/audiobook/ui/
// ComposeLambda2 kind 15) and the category screen's list (app/actions/CategoryScreenContent
// variant 1) use them: a padding's bottom.
@file:Suppress("ClassName")

package q0

import androidx.compose.foundation.layout.PaddingValues

/**
 * Gives the bottom padding as a plain dp number: PaddingValues(bottom = 16 dp).d is 16f, and no
 * layout direction is needed for the bottom.
 */
val PaddingValues.d: Float get() = calculateBottomPadding().value
