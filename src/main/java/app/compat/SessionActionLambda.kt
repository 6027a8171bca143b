package app.compat

import androidx.compose.runtime.Composer
import q1.Q
import q1.T

// Empty composable body shared by two lambda instances; it only skips
// to the group end when the composer reports nothing to execute.

class SessionActionLambda private constructor(
    private val kind: Int
) : Function2<Composer, Int, kotlin.Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Both kinds skip to the group end when composer.Q is false and otherwise do
                // nothing, so they behave alike.
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                    return
                }
            }
            else -> {
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                    return
                }
            }
        }
    }

    companion object {
        /**
         * The two instances differ only in kind, which changes no behaviour.
         */
        val DEFAULT_INSTANCE = SessionActionLambda(0)
        val ALTERNATE_INSTANCE = SessionActionLambda(1)
    }
}
