// The mini player's content (app/player/ControlsLambda) logs through c0.Logger: the app's logger.
package c0

/**
 * Holds no state; debug passes the tag and message straight to logging.Logger.
 */
object Logger {
    @JvmStatic fun debug(tag: String, message: String) = logging.Logger.debug(tag, message)
}
