package app.discover

/** ViewModelAction0 under the name the highlights' top bar (app/compose/HighlightsScreenLambda kind 1: 1, go back) takes it by. */
typealias NavigateLambda = ViewModelAction0
