// The reader's route under the name that app/navigation2/NavRouteContent decodes.
package app.navigation

/**
 * An alias adds no new type: code taking a BookRouteType takes a ReaderConfig unchanged.
 */
typealias BookRouteType = ReaderConfig

// The highlights' route under the name that app/bookdata/DispatchLambda kind 19 decodes.
typealias ProgressSourceConfig = HighlightsRoute
