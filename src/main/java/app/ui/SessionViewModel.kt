package app.ui

import androidx.lifecycle.ViewModel
import app.fetch.ReaderViewModel

/**
 * Onboarding's view model (app/navigation2/NavRouteContent kind 0 gives it to BookPreferencesScreen;
 * its sign-in prompt, app/audiobook/ui/ActionLambda kind 2, reads [services] and launches on its
 * scope), which exists nowhere: written from its callers, over the data layer.
 */
class SessionViewModel(val services: ReaderViewModel) : ViewModel()
