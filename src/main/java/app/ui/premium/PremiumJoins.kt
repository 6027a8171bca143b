// Discover's view model under the name that app/navigation2's ScreenContentLambda and
// ViewModelFactoryLambda kind 1 give it (PremiumViewModel(dataLayer) is DiscoverViewModel(dataLayer)).
package app.ui.premium

/**
 * A second name only: PremiumViewModel and DiscoverViewModel are the same class.
 */
typealias PremiumViewModel = app.discover.DiscoverViewModel
