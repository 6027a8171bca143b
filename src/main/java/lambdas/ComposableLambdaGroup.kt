package lambdas

/**
 * The write-review sheet's fixed texts (app/review/ScreenStyles builds kinds 15 to 19 once, each
 * with a byte marker) under the name that it calls them by: the first commit's
 * app.account.compose.ContentLambda, whose kinds 15 to 19 are the display name field's label and
 * placeholder, the review field's placeholder, and the discard dialog's title and text.
 */
typealias ComposableLambdaGroup = app.account.compose.ContentLambda
