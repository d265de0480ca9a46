package app.onboarding

import com.fentenex.cinema.domain.model.Media

/**
 * Immutable UI state for the onboarding flow.
 *
 * Represents the complete state of the onboarding experience, including the current page and
 * submitting status.
 *
 * @property currentPage Zero-based index of the currently visible page.
 * @property isCompleting Indicates that onboarding completion is in progress.
 * @property notificationPermissionRequested Indicates the notification permission request has already been issued.
 */
data class OnboardingUiState(
    val pages: List<OnboardingMedia>, val currentPage: Int, val artwork: List<Media>, val isCompleting: Boolean, val notificationPermissionRequested: Boolean
)
