package rating

/** The merged small actions (app.protocol.CaseInvoker; kind 11 rates the app) under the name the settings rows build them by. */
typealias RatingLambdas = app.protocol.CaseInvoker
