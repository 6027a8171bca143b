@file:JvmName("ToolbarColorJoins")

package app.ui2

/** The colour the reader toolbar tints its sleep timer button with (ToolbarContent kind 3), as a packed colour. */
val AppColors.iconColor: Long get() = onSurfaceVariant.value.toLong()
