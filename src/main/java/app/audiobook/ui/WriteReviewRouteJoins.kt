// Names that app/audiobook/ui/ComposeLambda2 kind 4 (the write-review route) takes from its own
// package: the route and lifecycle's default-factory owner.
package app.audiobook.ui

typealias WriteReviewConfig = app.navigation.WriteReviewConfig
typealias HasDefaultViewModelProviderFactory = androidx.lifecycle.HasDefaultViewModelProviderFactory
