/*
 * Supplies the route view models' factory as a plain function of CreationExtras. Only kind decides
 * which view model is built. The data layer is the sole source of their dependencies.
 */
package app.navigation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.fetch.NotificationPermissionInit
import app.fetch.ReaderViewModel
import app.ui.SessionViewModel
import app.ui.SessionViewModel2

/**
 * The routes' view-model initializers over the data layer (written from NavRouteContent): kind 2,
 * the paywall's (over the premium repository); kind 3, onboarding's.
 */
class RouteViewModelInitializer(
    @JvmField val dataLayer: ReaderViewModel,
    @JvmField val callbacks: NotificationPermissionInit?,
    @JvmField val kind: Int,
) : (CreationExtras) -> ViewModel {
    /**
     * Any kind other than 2, not only 3, yields onboarding's SessionViewModel over the whole data
     * layer. Each call builds a new instance; viewModel() calls the initializer only when the
     * entry's store has none.
     */
    override fun invoke(extras: CreationExtras): ViewModel =
        if (kind == 2) SessionViewModel2(dataLayer.accountRepository) else SessionViewModel(dataLayer)
}
