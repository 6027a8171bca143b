package app.ui

/** The view's configuration (tap timeout, touch slop) as the reader's tap detection reads it. */
typealias DensityScope = androidx.compose.ui.platform.ViewConfiguration
