// The mini player's content (app/player/ControlsLambda) checks its weight through
// r0.Preconditions.require (Compose's throwIllegalArgumentException).
package r0

object Preconditions {
    /**
     * Declared Nothing, so callers can use it where any type is expected; it always throws.
     */
    @JvmStatic fun require(message: String): Nothing = throw IllegalArgumentException(message)
}
