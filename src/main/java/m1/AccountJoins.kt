package m1

/** The colour scheme's secondaryContainer as a packed colour (app.ui2's `h`), for m1.p0_2's rows' tint. */
internal val androidx.compose.material3.ColorScheme.h: Long get() = secondaryContainer.value.toLong()
