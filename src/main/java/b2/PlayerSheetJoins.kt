// The restart of the player's main sheet (app/components/PlayerSettingsKt.mainSection) under R8's name.
@file:Suppress("ClassName")

package b2

import androidx.compose.runtime.Composer
import app.components.mainSection
import app.navigation.AppNavigator
import app.reader.ReaderViewModel
import bookmodels.BookId

/** Kind 9: mainSection's restart. */
class g_2(private val bookId: BookId, private val changedFlags: Int, private val reader: ReaderViewModel, private val navController: AppNavigator, private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Restarts mainSection with the arguments captured at construction, using the composer it is
     * given.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The captured flags are ORed with 1 before q1.r_2.G, so 6 becomes 7, and the result goes
        // to mainSection as its changed flags.
        mainSection(bookId, reader, navController, composer as Composer, q1.r_2.G(changedFlags or 1))
        return Unit
    }
}
