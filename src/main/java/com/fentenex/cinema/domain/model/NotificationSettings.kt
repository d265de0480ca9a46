package com.fentenex.cinema.domain.model

/**
 * Notification preferences; vacationModeUntil is an epoch-millisecond time, 0 when off.
 */
data class NotificationSettings(
    val downloadProgress: Boolean = true,
    val downloadComplete: Boolean = true,
    val downloadFailed: Boolean = true,
    val newEpisodes: Boolean = false,
    val recommendations: Boolean = false,
    val vibration: Boolean = true,
    val vacationModeUntil: Long = 0L,
) {
    /** True while the vacation mute runs. */
    fun isVacationActive(now: Long = System.currentTimeMillis()): Boolean = vacationModeUntil > now
}
