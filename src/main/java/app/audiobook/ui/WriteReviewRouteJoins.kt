// The name that app/audiobook/ui/ComposeLambda2 kind 4 (the write-review route) takes from its own
// package: the route.
package app.audiobook.ui

/**
 * As an alias, this names app.navigation's route class itself, not a copy.
 */
typealias WriteReviewConfig = app.navigation.WriteReviewConfig
