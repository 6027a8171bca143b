// Joins the renamed graphics names (package l2) to the served androidx.compose.ui:ui-graphics 1.12.0.
@file:JvmName("ShapeJoins")
@file:Suppress("ClassName")

package l2

typealias w0_2 = androidx.compose.ui.graphics.Shape
