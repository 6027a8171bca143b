// Exists nowhere: written from its caller, BookScreens.showNavigationScaffold, which puts it in the
// top bar's navigation icon slot with the home state's premium holder. A premium user's status
// shows as a star (the check is the one the home screen's other readers make, b_2.O).
package header

import android.support.v4.media.session.b_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.DataSourceHolder

/**
 * Callers use an instance as a composable slot, calling it with their composer and a changed mask.
 */
class UserStatusContent(@JvmField val userStatus: DataSourceHolder) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The check is read on every composition, so the star follows the holder's active value.
        // When the check is false, nothing is emitted and the slot stays empty.
        val body: @Composable () -> Unit = {
            if (b_2.O(userStatus.active)) {
                // A null contentDescription leaves the star decorative, so accessibility services
                // announce nothing for it.
                Icon(Icons.Filled.Star, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
