package sections

/** The settings rows' composable lambdas (app.components.ComposeContentLambda kinds 18 and 19) under the name the account sections build them by. */
typealias SectionContentLambda = app.components.ComposeContentLambda
