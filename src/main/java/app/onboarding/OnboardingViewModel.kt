package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.search.ObserveRecentSearchesUseCase
import com.fentenex.cinema.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The first-run pages: the weekly-trending artwork (LoadWeeklyMediaEffect), the current page, the
 * one notification request; finishing marks onboarding completed in the profile and emits once on
 * [pageChanges], which the screen turns into leaving for Home.
 */
class OnboardingViewModel(
    val observeRecentSearches: ObserveRecentSearchesUseCase,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    val uiState = MutableStateFlow(
        OnboardingUiState(
            pages = listOf(
                OnboardingMedia(R.string.onboarding_page_browse_title, R.string.onboarding_page_browse_text),
                OnboardingMedia(R.string.onboarding_page_notify_title, R.string.onboarding_page_notify_text)
            ),
            currentPage = 0, artwork = emptyList(), isCompleting = false, notificationPermissionRequested = false
        )
    )

    private val finished = Channel<Unit>(Channel.BUFFERED)
    val pageChanges: Flow<Unit> = finished.receiveAsFlow()

    fun onEvent(event: OnboardingEvent) {
        when (event) {
            is PageChanged -> uiState.update { it.copy(currentPage = event.page) }
            NotificationPermissionRequested -> uiState.update { it.copy(notificationPermissionRequested = true) }
            CompleteOnboarding -> complete()
        }
    }

    private fun complete() {
        // Only the first request writes the profile and leaves.
        if (uiState.value.isCompleting) return
        uiState.update { it.copy(isCompleting = true) }
        viewModelScope.launch {
            settingsRepository.updateProfile { it.copy(onboardingCompleted = true) }
            finished.send(Unit)
        }
    }
}
