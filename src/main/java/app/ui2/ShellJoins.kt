// The colour scheme's field F under R8's name, for the app's top bar (app/shell/AppScaffold.java):
// material3 1.5.0, whose APIs the app calls, declares surfaceBright, surfaceDim, surfaceContainer
// after scrim (C), so F is surfaceContainer (a card's, a top bar's and a surface's colour at its
// call sites). Read as its packed Long value, as MaterialThemeJoins.kt's colours are.
@file:JvmName("ShellJoins")

package app.ui2

import androidx.compose.material3.ColorScheme

/**
 * Color.value holds the colour's packed 64 bits as a ULong, and toLong keeps those bits unchanged,
 * so a caller can rebuild the same Color with Color(value.toULong()).
 */
val ColorScheme.F: Long get() = surfaceContainer.value.toLong()
