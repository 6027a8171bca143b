// The row scope under its R8 name (q0.q1_2), as the home top bar's actions receive it.
@file:Suppress("ClassName")

package q0

typealias q1_2 = androidx.compose.foundation.layout.RowScope
