package app.shell

/** ScreenRouter under the name the highlights' empty state (app/compose/HighlightsScreenKt, index 1) takes it by. */
typealias ModifierRestartLambda = ScreenRouter
