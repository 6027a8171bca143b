/*
 * Assembles a DiscoverState from several data-layer sources. Each source writes only its own field
 * through uiState.update, and consumers read readOnlyState. Static book data and the user's books
 * are read once synchronously and then collected. Book states arrive through SuspendStateUpdater,
 * and the premium flag comes from a source cast out of the player state.
 */
package app.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fetch.ReaderViewModel
import app.fetch.idString
import app.flow3.BookRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DiscoverViewModel(private val dataLayer: ReaderViewModel) : ViewModel() {
    /**
     * It is exposed as a JVM field so that outside writers such as SuspendStateUpdater can change
     * it directly.
     */
    @JvmField val uiState = MutableStateFlow(DiscoverState())
    val readOnlyState: StateFlow<DiscoverState> = uiState.asStateFlow()

    private val repository = dataLayer.getAudioQueue()
    /**
     * The cast throws ClassCastException during construction if e is not a BookRepository.
     */
    private val librivoxSource = dataLayer.getPlayerState().e as BookRepository

    init {
        viewModelScope.launch {
            // SuspendStateUpdater kind 0 writes the user's books and their progress with
            // compareAndSet, so concurrent collectors changing other fields never overwrite each
            // other.
            repository.getBookStates().collect(SuspendStateUpdater(this@DiscoverViewModel, 0))
        }
        // Seeding from the current value fills the field before the first emission, and idString
        // gives keys that match the other string-keyed maps.
        uiState.update { old ->
            old.copy(
                bookStaticDataMapping = dataLayer.getBookLoader().getBookStaticDataMapping().value.mapKeys { it.key.idString() }
            )
        }
        viewModelScope.launch {
            dataLayer.getBookLoader().getBookStaticDataMapping().collect {
                uiState.update { old ->
                    old.copy(
                        bookStaticDataMapping = it.mapKeys { it.key.idString() }
                    )
                }
            }
        }

        // suggestionsBookIds takes the ids of getMyBooks, while myBooks itself is left to other
        // writers.
        uiState.update { old ->
            old.copy(
                suggestionsBookIds = dataLayer.getOfflineRepository().getMyBooks().value.map { it.idString() }
            )
        }
        viewModelScope.launch {
            dataLayer.getOfflineRepository().getMyBooks().collect {
                uiState.update { old ->
                    old.copy(
                        suggestionsBookIds = it.map { it.idString() }
                    )
                }
            }
        }
        viewModelScope.launch {
            librivoxSource.getPremiumState().collect {
                // update reruns this lambda if another writer changed uiState in the meantime, so
                // only isPremiumUser is replaced.
                uiState.update { old ->
                    old.copy(
                        isPremiumUser = android.support.v4.media.session.b_2.O(it)
                    )
                }
            }
        }
    }
}
