/*
 * Builds the what's-new screen state once, when the view model is created. It reads the first
 * emitted profile, takes the current and earlier releases from ReleaseNotesCatalog, and publishes
 * the result through a read-only StateFlow. The markSeen extension writes to the same mutable
 * flow. Both writers use compare-and-set loops, so neither update discards the other.
 */
package app.whatsnew

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.ObserveProfileUseCase
import app.search.UpdateSubscriptionUseCase
import app.whatsnew.ReleaseNotesCatalog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WhatsNewViewModel(
    private val observeProfile: ObserveProfileUseCase,
    internal val updateProfile: UpdateSubscriptionUseCase,
) : ViewModel() {

    /**
     * Starts empty and not first-view until the init coroutine replaces it. It is internal so
     * markSeen can update it.
     */
    internal val _uiState = MutableStateFlow(
        WhatsNewUiState(
            current = null,
            previous = emptyList(),
            isFirstView = false,
        ),
    )
    val uiState: StateFlow<WhatsNewUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // first() reads a single profile value, so later profile changes do not update this
            // state.
            val settings = observeProfile.repository
                .profile
                .first()
            // Retries until compareAndSet succeeds, rebuilding the state if another writer changed
            // it after it was read.
            while (true) {
                val old = _uiState.value
                // If current() is null, previous is empty too. With keys 10000, 10010 and 10020
                // and current 10020, previous is [10010, 10000].
                val current = ReleaseNotesCatalog.current()
                // Earlier releases, newest first, excluding the current one.
                val previous = ReleaseNotesCatalog.current()?.let { latest ->
                    ReleaseNotesCatalog.releases.keys
                        .filter { it < 10020 && it != latest.versionCode }
                        .sortedWith(reverseOrder())
                        .mapNotNull { ReleaseNotesCatalog.releases[it] }
                }.orEmpty()
                // For example, a stored code of 10010 gives true, while 10020 or more gives false.
                val isFirstView = settings.lastSeenVersionCode < 10020
                if (_uiState.compareAndSet(old, WhatsNewUiState(current, previous, isFirstView)))
                    break
            }
        }
    }

}
