/*
 * Sets vacationModeUntil to the given mutedUntil and leaves the other fields unchanged, so it can
 * be passed as an update function.
 */
package app.ui.notifications

import com.fentenex.cinema.domain.model.NotificationSettings

/** Replaces `mutedUntil` on [NotificationSettings]. */
class MutedUntilUpdater(val mutedUntil: Long) : (NotificationSettings) -> NotificationSettings {
    override fun invoke(settings: NotificationSettings): NotificationSettings = settings.copy(vacationModeUntil = mutedUntil)
}
