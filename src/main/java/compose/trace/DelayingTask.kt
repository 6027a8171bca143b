/*
 * describe interpolates both fields' toString, so a null field prints as null.
 */
package compose.trace

/** Kind 0: describes where in the composition [observer] failed, for the exception it is attached to. */
class DelayingTask(@JvmField val composition: Any?, @JvmField val observer: Any?, @JvmField val kind: Int) {
    fun describe(): String = "While dispatching $observer in $composition"
}
