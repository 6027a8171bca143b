// The composer's empty slot under the name that app/screen/PlayerBody reads.
package q1

import androidx.compose.runtime.Composer

/**
 * This is the same object as q1.m_2.a, and it is compared with remembered slots by identity.
 */
object ComposerConstants {
    @JvmField val EMPTY: Any = Composer.Empty
}
