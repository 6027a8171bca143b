// The view-model factory that the routes' contents (app/navigation2/NavRouteContent) build from a
// view model's class and its initializer: lifecycle's initializer factory.
package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.factory.DefaultFactoryBuilder
import kotlin.reflect.KClass

/**
 * Registers one initializer under modelClass with lifecycle's viewModelFactory DSL, so the factory
 * builds only that class and calls initializer with each request's CreationExtras.
 */
@Suppress("UNUSED_PARAMETER")
fun <VM : ViewModel> viewModelFactory(modelClass: KClass<VM>, builder: DefaultFactoryBuilder, initializer: (CreationExtras) -> VM): ViewModelProvider.Factory =
    androidx.lifecycle.viewmodel.viewModelFactory { addInitializer(modelClass, initializer) }
