/*
 * Posts and clears the two notifications of a self-update: an ongoing progress notification with a
 * cancel action, and a ready notification whose tap and button both send the install action. Both
 * use one low-importance channel, created before each post, and fixed ids, so each showProgress
 * call replaces the previous progress notification. The actions go back to UpdateActionReceiver as
 * broadcasts.
 */
package com.fentenex.cinema.data.update

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fentenex.cinema.R

/** The progress and ready notifications of a self-update; their actions go to [UpdateActionReceiver]. */
class UpdateNotificationManager(private val context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    fun showProgress(release: UpdateRelease, downloaded: Long, total: Long, bytesPerSecond: Long) {
        // Example: 30 MB of 120 MB gives 25; a total of 0 or less shows 0 and makes the bar
        // indeterminate instead.
        val percent = if (total > 0L) (downloaded * 100L / total).toInt().coerceIn(0, 100) else 0
        // setOnlyAlertOnce keeps repeated progress updates from alerting again, and setOngoing
        // keeps the notification from being swiped away.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(context.getString(R.string.update_notification_downloading, release.versionName))
            .setProgress(100, percent, total <= 0L)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .addAction(0, context.getString(R.string.update_action_cancel), action(UpdateActionReceiver.ACTION_CANCEL))
        notify(PROGRESS_ID, builder)
    }

    fun showReady(release: UpdateRelease) {
        // The progress notification is removed first, so only the ready one remains.
        manager.cancel(PROGRESS_ID)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(context.getString(R.string.update_notification_ready, release.versionName))
            .setAutoCancel(true)
            .setContentIntent(action(UpdateActionReceiver.ACTION_INSTALL))
            .addAction(0, context.getString(R.string.update_action_install), action(UpdateActionReceiver.ACTION_INSTALL))
        notify(READY_ID, builder)
    }

    fun cancelProgress() {
        manager.cancel(PROGRESS_ID)
    }

    /**
     * Also removes a ready notification the user has not acted on.
     */
    fun cancelAll() {
        manager.cancel(PROGRESS_ID)
        manager.cancel(READY_ID)
    }

    private fun notify(id: Int, builder: NotificationCompat.Builder) {
        // Nothing is posted while the user has notifications turned off.
        if (!manager.areNotificationsEnabled()) return
        // Channels exist only from Android O; creating one that already exists again is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.update_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // A SecurityException from posting is swallowed, so a failed post never reaches the
        // caller.
        try {
            manager.notify(id, builder.build())
        } catch (_: SecurityException) {
        }
    }

    /**
     * The request code is the action's hash, so install and cancel get separate PendingIntents;
     * FLAG_UPDATE_CURRENT reuses one per action, and FLAG_IMMUTABLE keeps its intent fixed.
     */
    private fun action(action: String): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            action.hashCode(),
            Intent(context, UpdateActionReceiver::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

    companion object {
        const val CHANNEL_ID = "scena_update"
        // Fixed ids let later posts replace, and cancel calls remove, the same notification.
        const val PROGRESS_ID = 7301
        const val READY_ID = 7302
    }
}
