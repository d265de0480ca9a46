package app.onboarding

import androidx.annotation.StringRes

/**
 * One onboarding page: its title and description as string resources.
 */
data class OnboardingMedia(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int)
