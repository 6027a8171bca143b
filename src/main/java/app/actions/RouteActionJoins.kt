// The route view-model initializer under the name that app/navigation2's NavGraphContent kind 0 and
// NavScreenContent build (BookCoverAction(config, dataLayer, 20 | 17)): DispatchLambda, the same kinds.
package app.actions

/**
 * Being an alias, BookCoverAction(config, dataLayer, kind) runs DispatchLambda's own constructor,
 * with no wrapper type.
 */
typealias BookCoverAction = app.bookdata.DispatchLambda
