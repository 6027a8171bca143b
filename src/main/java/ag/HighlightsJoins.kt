// kotlin.ranges' coerceIn under R8's name (ag.h_2.k), as the highlights card
// (app/compose/HighlightsScreenKt's HighlightCard) clamps a highlight's place to 0..100.
@file:Suppress("ClassName")

package ag

/**
 * For example, k(130, 0, 100) gives 100; a minimum above the maximum throws
 * IllegalArgumentException.
 */
fun h_2.k(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)
