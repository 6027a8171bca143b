package app.theme

/** A text style, under the name the reader's page (NavGraphContent kind 1) takes it. */
typealias ContentColor = androidx.compose.ui.text.TextStyle
