// Joins a renamed ui-graphics name of app.graphics to the served androidx.compose.ui:ui-graphics 1.12.0.
@file:JvmName("ShapeJoins")

package app.graphics

/** A Shape (Material 3 keeps its small, medium and large shapes as three of them). */
typealias ShapeValue = androidx.compose.ui.graphics.Shape
