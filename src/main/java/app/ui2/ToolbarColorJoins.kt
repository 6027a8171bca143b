@file:JvmName("ToolbarColorJoins")

package app.ui2

import androidx.compose.material3.ColorScheme

/** The colour the reader toolbar tints its sleep timer button with (ToolbarContent kind 3), as a packed colour. */
val ColorScheme.iconColor: Long get() = onSurfaceVariant.value.toLong()
