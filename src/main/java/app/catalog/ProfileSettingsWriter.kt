/*
 * Applies a profile snapshot to a preferences editor as a function object, and the variant chooses
 * which keys are written.
 */
package app.catalog

import app.settings2.SettingsKeys
import androidx.datastore.preferences.core.MutablePreferences as SettingsEditor
import com.fentenex.cinema.domain.model.ProfileSettings

class ProfileSettingsWriter(
    private val settings: ProfileSettings,
    private val variant: Int,
) : (SettingsEditor) -> Unit {
    override fun invoke(editor: SettingsEditor) {
        when (variant) {
            // Variant 0 writes only the first-launch time and the onboarding flag; any other
            // value, negatives included, writes all six keys.
            0 -> {
                editor[SettingsKeys.PROFILE_FIRST_LAUNCH] = settings.firstLaunchAt
                editor[SettingsKeys.PROFILE_ONBOARDED] = settings.onboardingCompleted
            }
            else -> {
                editor[SettingsKeys.PROFILE_NAME] = settings.displayName
                editor[SettingsKeys.PROFILE_AVATAR] = settings.avatarIndex
                // Genre ids are stored as one comma-joined string, so a list [1, 2] becomes "1,2".
                editor[SettingsKeys.PROFILE_GENRES] = settings.favoriteGenreIds.joinToString(",")
                editor[SettingsKeys.PROFILE_FIRST_LAUNCH] = settings.firstLaunchAt
                editor[SettingsKeys.PROFILE_ONBOARDED] = settings.onboardingCompleted
                editor[SettingsKeys.PROFILE_LAST_VERSION] = settings.lastSeenVersionCode
            }
        }
    }
}
