// The reader's route under the name that app/navigation2/NavRouteContent decodes.
package app.navigation

typealias BookRouteType = ReaderConfig
