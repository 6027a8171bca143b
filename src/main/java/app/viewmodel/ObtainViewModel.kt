// The view model of a class from a store owner's store, as the routes' contents
// (app/navigation2/NavRouteContent) obtain it: lifecycle's provider over the factory and extras given.
package app.viewmodel

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Builds a new provider over the owner's store on each call. The store keeps one instance per
 * class key, so later calls for the same class return that instance, and the factory and extras
 * matter only when it is first created.
 */
@Suppress("UNUSED_PARAMETER")
fun <VM : ViewModel> obtainViewModel(modelClass: KClass<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras, composer: Composer): ViewModel =
    ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass]
