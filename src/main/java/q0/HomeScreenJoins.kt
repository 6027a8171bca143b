// The row scope under its R8 name (q0.q1_2), as the home top bar's actions receive it.
@file:Suppress("ClassName")

package q0

typealias q1_2 = androidx.compose.foundation.layout.RowScope

/** A row's measure policy (q0.n1_2.a's result), as the home screen's category title row holds it. */
typealias p1_2 = androidx.compose.ui.layout.MeasurePolicy
