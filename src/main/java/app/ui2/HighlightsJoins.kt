// TopAppBarDefaults' instance under R8's name (ba_2.a), as the highlights' top bar
// (app/compose/HighlightsScreenKt's HighlightsTopBar) reads it.
@file:JvmName("HighlightsJoins")
@file:Suppress("ClassName")

package app.ui2

/**
 * Reading a on any ba_2 receiver returns the ba_2 object itself.
 */
val ba_2.a: ba_2 get() = ba_2
