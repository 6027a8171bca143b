// The route view-model initializer under the name that app/audiobook/ui/ComposeLambda2 kind 4
// builds (Function0Holder(config, dataLayer, 16)): DispatchLambda, the same kinds.
package app.audiobook.factory

/**
 * As an alias, Function0Holder(config, dataLayer, 16) runs DispatchLambda's own constructor.
 */
typealias Function0Holder = app.bookdata.DispatchLambda
