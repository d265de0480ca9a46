package app.onboarding

/** What the onboarding screen tells its view model. */
sealed interface OnboardingEvent

/** The pager settled on [page]. */
data class PageChanged(val page: Int) : OnboardingEvent

/** The notification permission was asked for on its page (once per onboarding). */
data object NotificationPermissionRequested : OnboardingEvent

/** Next on the last page, or Skip: onboarding is done. */
data object CompleteOnboarding : OnboardingEvent
