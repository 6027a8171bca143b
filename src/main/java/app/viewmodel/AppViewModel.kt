/*
 * Starts app setup when the view model is created, running CoroutineTask in viewModelScope so that
 * it is cancelled when the view model is cleared.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.tasks.CoroutineTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AppViewModel(application: Application) : AndroidViewModel(application) {

    // Null until the app state is available
    val _state = MutableStateFlow<AppState?>(null)

    var loaded = false

    init {
        viewModelScope.launch {
            CoroutineTask(application, this@AppViewModel, null).invoke(this)
        }
    }
}
