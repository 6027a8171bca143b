package app.ui2

/** The colour scheme and its composition local under the names the settings rows read them by. */
typealias AppColors = androidx.compose.material3.ColorScheme

object AppColorsProvider {
    @JvmField val local = r1_2.a
}
