package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** ViewModel.viewModelScope under R8's name (app/navigation/NavigationCallback kind 3). */
object r0_2 {
    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
