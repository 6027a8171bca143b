// The factory builder under the name that app/audiobook/ui/ComposeLambda2 kind 4 gives it
// (ViewModelInit(4), as the routes' contents build DefaultFactoryBuilder(4)).
package app.audiobook.initializers

/**
 * As an alias, ViewModelInit(4) builds a DefaultFactoryBuilder with that same argument.
 */
typealias ViewModelInit = app.factory.DefaultFactoryBuilder
