/*
 * Extension properties that give Unit and a Pair's two halves one-letter names; each one only
 * forwards, with no copy and no check.
 */
package km

// kotlin names that the files import from km (the stdlib under R8's names).

/** The Unit instance under R8's field name (`Unit.a`). */
inline val kotlin.Unit.a: kotlin.Unit get() = kotlin.Unit

/** Pair.first and Pair.second under R8's names. */
inline val <A, B> kotlin.Pair<A, B>.a: A get() = first
inline val <A, B> kotlin.Pair<A, B>.b: B get() = second
