// lifecycle-viewmodel-compose's viewModel(class, owner, factory, extras) under R8's name (package
// oa), as app/audiobook/ui/ComposeLambda2 kind 4 obtains its view model.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package oa

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.obtainViewModel
import kotlin.reflect.KClass

/**
 * Forwards the positional view model request to obtainViewModel after narrowing the class to
 * KClass<ViewModel>; that cast is unchecked, so it cannot fail here even for a class that is not a
 * ViewModel.
 */
object a_2 {
    @JvmStatic fun I(modelClass: KClass<*>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras, composer: Composer) =
        obtainViewModel(modelClass as KClass<ViewModel>, owner, factory, extras, composer)
}
