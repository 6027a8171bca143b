package util

/**
 * The base of the player's sleep-timer states (app.coroutine.IdleState, StoppedState and
 * CountDown), under the shrunk name they extend.
 */
abstract class ResultUtils
