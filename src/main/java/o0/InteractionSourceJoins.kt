// Joins the renamed interaction names (package o0) to the served androidx.compose.foundation 1.12.0.
@file:JvmName("InteractionSourceJoins")
@file:Suppress("ClassName")

package o0

typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource
