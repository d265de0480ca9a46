/*
 * Holds the notification settings together with a permission-granted flag.
 */
package app.ui.notifications

import com.fentenex.cinema.domain.model.NotificationSettings

data class NotificationSettingsUiState(
    val settings: NotificationSettings,
    val permissionGranted: Boolean
)
