package app.navigation2

import androidx.lifecycle.viewmodel.CreationExtras
import app.data.DataLayer
import app.ui.dashboard.DashboardViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.ui.history.HistoryViewModel
*/
import app.ui.HomeViewModel
import app.ui.overview.OverviewViewModel
import app.ui.premium.PremiumViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.ui.premium.PurchaseViewModel
*/
import app.ui.settings.SettingsViewModel

/**
 * View model initializer; [kind] selects which view model is created from [dataLayer].
 */
class ViewModelFactoryLambda(
    @JvmField val dataLayer: DataLayer,
    @JvmField val kind: Int
) : (CreationExtras) -> Any {
    /**
     * extras are not read; each model is built from dataLayer alone.
     */
    override fun invoke(extras: CreationExtras): Any {
        return when (kind) {
            0 -> HomeViewModel(dataLayer)
            1 -> PremiumViewModel(dataLayer)
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            2 -> PurchaseViewModel(dataLayer)
*/
            3 -> OverviewViewModel(dataLayer)
            4 -> DashboardViewModel(dataLayer)
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            5 -> HistoryViewModel(dataLayer)
*/
            else -> SettingsViewModel(dataLayer)
        }
    }
}
