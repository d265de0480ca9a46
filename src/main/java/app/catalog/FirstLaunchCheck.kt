package app.catalog

/**
 * Records the first-launch timestamp in user settings if not already set.
 */
class FirstLaunchCheck(private val provider: DataStoreHolder) {

    /**
     * A stored value of 0 means not yet recorded; once set, later calls leave it unchanged.
     */
    suspend operator fun invoke() {
        val settings = provider.settingsRepository.loadUserSettings()
        if (settings.profile.firstLaunchAt == 0L) {
            // Only the profile timestamp is replaced; the other settings are carried over by copy.
            provider.settingsRepository.updateSettings { s ->
                s.copy(profile = s.profile.copy(firstLaunchAt = System.currentTimeMillis()))
            }
        }
    }
}
