package km

// kotlin names that the files import from km (the stdlib under R8's names).

/** kotlin.Unit; its instance is read as `e0_2.a`. */
typealias e0_2 = kotlin.Unit

/** The Unit instance under R8's field name (`e0_2.a`). */
inline val kotlin.Unit.a: kotlin.Unit get() = kotlin.Unit

/** kotlin.Pair, built as `km.k(first, second)`. */
typealias k<A, B> = kotlin.Pair<A, B>

/** Pair.first and Pair.second under R8's names. */
inline val <A, B> kotlin.Pair<A, B>.a: A get() = first
inline val <A, B> kotlin.Pair<A, B>.b: B get() = second

/** kotlin.Lazy (the files read it through value / getValue()). */
typealias p_2 = kotlin.Lazy<Any?>
typealias h_2 = kotlin.Lazy<Any?>
