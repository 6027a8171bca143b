// The layout measure policy under its R8 name (c3.b1_2), as the plans screen's box keeps it.
@file:Suppress("ClassName")

package c3

typealias b1_2 = androidx.compose.ui.layout.MeasurePolicy
