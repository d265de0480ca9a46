package app.ui.notifications

import com.fentenex.cinema.domain.model.NotificationSettings

/**
 * Copies [NotificationSettings] with one field taken from [change].
 *
 * [index] selects the field.
 */
class SettingsFieldUpdater(
    val change: SettingsChange,
    val index: Int,
) : (NotificationSettings) -> NotificationSettings {

    /**
     * Each index expects a matching change subtype; a mismatched pair throws ClassCastException,
     * and any index outside 0..4 writes vibration.
     */
    override fun invoke(settings: NotificationSettings): NotificationSettings = when (index) {
        0 -> settings.copy(downloadProgress = (change as BackupPayload).enabled)
        1 -> settings.copy(downloadComplete = (change as MovieDetailContentAction).enabled)
        2 -> settings.copy(downloadFailed = (change as MovieDetailRecomposeScope).enabled)
        3 -> settings.copy(newEpisodes = (change as ExportContinuation).enabled)
        // Index 4 is the last explicit field; ApplySettingsChangeJob passes 5 for PinSubmitted.
        4 -> settings.copy(recommendations = (change as ErrorCategory).enabled)
        else -> settings.copy(vibration = (change as PinSubmitted).enabled)
    }
}
