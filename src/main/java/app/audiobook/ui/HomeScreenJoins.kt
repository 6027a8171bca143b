// The home screen's lambdas that app/audiobook/ui/BookScreens.kt names, joined to the classes
// that hold them: the top bar's actions are ComposeLambda2 kind 0.
package app.audiobook.ui

typealias TopBarActions = ComposeLambda2
