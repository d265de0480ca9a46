/*
 * Holds the Profile screen's state in one MutableStateFlow and handles its edit, save and
 * favourite-genre actions. Six coroutines started at construction feed that state from the
 * injected sources. onEvent either changes drafts and flags directly or writes settings through
 * updateProfile.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.CompletedDownloadsQuery
import app.search.GetMovieGenres
import app.search.NotificationHolder
import app.search.ObserveHomeUseCase
import app.search.UpdateSubscriptionUseCase
import app.search.WatchHistoryQuery2
import app.search.WatchStatsSource
import app.search.WatchlistCountSource
import com.fentenex.cinema.domain.model.ProfileSettings
import app.ui.detail.SettingsActionLambda
import com.fentenex.cinema.domain.model.WatchStats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Opens the name and avatar dialog with the stored values. */
data object StartEditProfile : ProfileAction

/** Stores the edited name and avatar. */
data object SaveProfile : ProfileAction

/**
 * Closes the edit dialog without storing anything; the drafts stay in state until the next
 * StartEditProfile overwrites them.
 */
data object CancelEditProfile : ProfileAction

/** The "saved" message has been shown. */
data object SavedMessageShown : ProfileAction

/**
 * The Profile screen: settings profile, watch stats, watchlist and completed-download counts, the
 * 12 most recent history rows and the movie and TV genres for the favourites.
 */
class ProfileViewModel(
    observeProfile: NotificationHolder,
    observeStats: WatchStatsSource,
    observeWatchlistCount: WatchlistCountSource,
    observeCompletedDownloads: CompletedDownloadsQuery,
    observeHistory: WatchHistoryQuery2,
    getMovieGenres: GetMovieGenres,
    getTvGenres: ObserveHomeUseCase,
    val updateProfile: UpdateSubscriptionUseCase,
) : ViewModel() {
    /**
     * Counts start at zero and lists start empty, so the screen can draw before any source has
     * emitted.
     */
    val state = MutableStateFlow(
        ProfileUiState(ProfileSettings(), WatchStats(0, 0.0, 0, 0), 0, 0, emptyList(), emptyList(), emptyList(), false, "", 0, false),
    )

    /**
     * Each collector runs in viewModelScope and receives this view model; all six stop when the
     * view model is cleared.
     */
    init {
        viewModelScope.launch { collectProfileFlow(observeProfile, this@ProfileViewModel) }
        viewModelScope.launch { collectWatchStatsFlow(observeStats, this@ProfileViewModel) }
        viewModelScope.launch { collectDownloadsFlow(observeWatchlistCount, this@ProfileViewModel) }
        viewModelScope.launch { collectWatchlistFlow(observeCompletedDownloads, this@ProfileViewModel) }
        viewModelScope.launch { collectGenresFlow(observeHistory, this@ProfileViewModel) }
        viewModelScope.launch { loadProfileState(this@ProfileViewModel, getMovieGenres, getTvGenres) }
    }

    fun onEvent(action: ProfileAction) {
        when (action) {
            // Starting an edit seeds the drafts from the stored profile, so a dialog reopened
            // after a cancel shows the stored values, not the old drafts.
            StartEditProfile -> state.update { it.copy(isEditing = true, draftName = it.profile.displayName, draftAvatar = it.profile.avatarIndex) }
            is DraftNameChanged -> state.update { it.copy(draftName = action.value) }
            is DraftAvatarChanged -> state.update { it.copy(draftAvatar = action.index) }
            CancelEditProfile -> state.update { it.copy(isEditing = false) }
            // The state is read once at the start of the save. isEditing and saved change only
            // after updateProfile returns, and if it throws they keep their values.
            SaveProfile -> viewModelScope.launch {
                val current = state.value
                @Suppress("UNCHECKED_CAST")
                updateProfile(SettingsActionLambda(3, current) as (ProfileSettings) -> ProfileSettings)
                state.update { it.copy(isEditing = false, saved = true) }
            }
            SavedMessageShown -> state.update { it.copy(saved = false) }
            is ToggleFavoriteGenre -> viewModelScope.launch {
                // This branch changes no field of state itself.
                @Suppress("UNCHECKED_CAST")
                updateProfile(SettingsActionLambda(4, action) as (ProfileSettings) -> ProfileSettings)
            }
        }
    }
}
