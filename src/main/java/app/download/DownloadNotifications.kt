/*
 * Builds and posts the download notifications on four channels: one progress notification per
 * download, a group summary, and completion and error notices. The progress and summary builders
 * only return a `Notification`, and the caller decides where to post it.
 * `showProgressNotification` is the path that posts progress itself. Notification ids, request
 * codes and action intents all come from hashes of the download id, so each download keeps one
 * stable slot. Every `notify` and `cancel` call is wrapped in `runCatching`, so a failure to post
 * never reaches the caller.
 */
package app.download

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.data.MediaFormats.formatFileSize as formatBytes
import app.data.MediaFormats.formatEta
import com.fentenex.cinema.R
import com.fentenex.cinema.data.download.DownloadActionReceiver
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus

/**
 * Channels are registered in `init`, so they exist before any builder here names a channel id.
 */
class DownloadNotifications(val context: Context) {

    /**
     * The compat manager serves the posting, cancelling and permission-check paths, while channel
     * creation uses the platform manager directly.
     */
    val nm = NotificationManagerCompat.from(context)

    init {
        createChannels()
    }

    fun createChannels() {
        // `NotificationChannel` needs API 26; on older versions the builders' channel ids are
        // ignored and nothing is registered.
        if (android.os.Build.VERSION.SDK_INT < 26) return

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // All four ids begin with "scena_downloads", which is the prefix `cancelAllNotifications`
        // filters on.
        val activeChannel = NotificationChannel(
            "scena_downloads",
            context.getString(R.string.notification_channel_downloads_active_name),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = context.getString(R.string.notification_channel_downloads_active_desc)
            setShowBadge(true)
            // Passing a null sound together with IMPORTANCE_LOW keeps the progress updates from
            // this channel silent.
            setSound(null, null)
            lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
        }

        val progressChannel = NotificationChannel(
            "scena_downloads_progress",
            context.getString(R.string.notification_channel_downloads_progress_name),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = context.getString(R.string.notification_channel_downloads_progress_desc)
            lockscreenVisibility = android.app.Notification.VISIBILITY_PRIVATE
        }

        val completeChannel = NotificationChannel(
            "scena_downloads_complete",
            context.getString(R.string.notification_channel_downloads_complete_name),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = context.getString(R.string.notification_channel_downloads_complete_desc)
            setShowBadge(true)
            lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
        }

        val groupChannel = NotificationChannel(
            "scena_downloads_group",
            context.getString(R.string.notification_channel_downloads_group_name),
            NotificationManager.IMPORTANCE_MIN
        ).apply {
            description = context.getString(R.string.notification_channel_downloads_group_desc)
        }

        // Re-registering an existing channel id does not create a second channel on the platform.
        manager.createNotificationChannels(
            listOf(activeChannel, progressChannel, completeChannel, groupChannel)
        )
    }

    fun canPostNotifications(): Boolean {
        // From API 33 posting needs the POST_NOTIFICATIONS runtime permission; below that, only
        // the user's app-level switch is checked.
        return if (android.os.Build.VERSION.SDK_INT < 33) {
            nm.areNotificationsEnabled()
        } else {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun buildProgressNotification(item: DownloadItem): Notification {
        val progress = item.progressPercent
        // The bar spins instead of filling when the size is unknown or no bytes are flowing yet,
        // e.g. totalBytes 0 or status QUEUED gives an indeterminate bar whatever `progress` holds.
        val indeterminate = item.totalBytes <= 0L || item.status == DownloadStatus.RESOLVING || item.status == DownloadStatus.QUEUED

        // Any status not listed, DOWNLOADING included, shows the percentage and current speed.
        val statusText = when (item.status) {
            DownloadStatus.QUEUED -> context.getString(R.string.notification_queued)
            DownloadStatus.RESOLVING -> context.getString(R.string.notification_resolving)
            DownloadStatus.PAUSED -> context.getString(R.string.notification_paused)
            DownloadStatus.WAITING_FOR_WIFI -> context.getString(R.string.notification_waiting_wifi)
            else -> context.resources.getString(
                R.string.notification_downloading,
                progress,
                formatBytes(item.speedBytesPerSecond)
            )
        }

        val title = context.getString(R.string.notification_title_progress, getDisplayTitle(item))
        val contentText = statusText

        // This uses the low-importance "scena_downloads" channel, not "scena_downloads_progress",
        // so it shares a channel with the summary.
        val builder = NotificationCompat.Builder(context, "scena_downloads")
            .setSmallIcon(R.drawable.ic_stat_scena)
            .setContentTitle(title)
            .setContentText(contentText)
            .setOngoing(item.status == DownloadStatus.DOWNLOADING || item.status == DownloadStatus.RESOLVING)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setProgress(100, progress, indeterminate)
            .setContentIntent(createDownloadIntent(item.id))
            .setGroup(DOWNLOAD_GROUP)
            .setColor(context.getColor(R.color.scena_primary))

        // The expanded view repeats the status line so it is not cut off when the notification is
        // expanded.
        val style = NotificationCompat.BigTextStyle().bigText(contentText)
        builder.setStyle(style)

        // The byte and ETA line appears only when the total size is known. `formatEta` gets the
        // remaining bytes, e.g. 700 MB of 1000 MB done leaves 300 MB.
        if (item.totalBytes > 0L) {
            val detailLine = context.getString(
                R.string.notification_downloaded,
                formatBytes(item.downloadedBytes),
                formatBytes(item.totalBytes)
            )
            val etaText = formatEta(item.totalBytes - item.downloadedBytes, item.speedBytesPerSecond)
            // A blank ETA leaves only the "downloaded of total" text.
            val detail = if (etaText.isBlank()) detailLine
            else context.getString(R.string.notification_detail, detailLine, etaText)
            builder.setSubText(detail)
        }

        // At most two actions are added: Pause for the active states or Resume for the paused
        // states, followed by Cancel, which is always present. The action strings must match what
        // `DownloadActionReceiver` handles.
        if (item.status == DownloadStatus.DOWNLOADING || item.status == DownloadStatus.RESOLVING
            || item.status == DownloadStatus.QUEUED
        ) {
            builder.addAction(0, context.getString(R.string.notification_action_pause), createActionIntent("com.fentenex.cinema.action.DOWNLOAD_PAUSE", item.id))
        }
        if (item.status == DownloadStatus.PAUSED || item.status == DownloadStatus.WAITING_FOR_WIFI) {
            builder.addAction(0, context.getString(R.string.notification_action_resume), createActionIntent("com.fentenex.cinema.action.DOWNLOAD_RESUME", item.id))
        }
        builder.addAction(0, context.getString(R.string.action_cancel), createActionIntent("com.fentenex.cinema.action.DOWNLOAD_CANCEL", item.id))

        return builder.build()
    }

    /**
     * The summary is always ongoing and has no progress bar. With zero active downloads it still
     * builds and shows the idle text.
     */
    fun buildSummaryNotification(activeCount: Int): Notification {
        val summaryText = if (activeCount > 0) {
            context.resources.getString(
                R.string.notification_summary_active,
                activeCount
            )
        } else {
            context.getString(R.string.notification_summary_idle)
        }
        return NotificationCompat.Builder(context, "scena_downloads")
            .setSmallIcon(R.drawable.ic_stat_scena)
            .setContentTitle(summaryText)
            .setContentText(context.getString(R.string.notification_downloads_summary))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setContentIntent(createDownloadsIntent())
            .setGroup(DOWNLOAD_GROUP)
            .setGroupSummary(true)
            .setColor(context.getColor(R.color.scena_primary))
            .build()
    }

    /**
     * The progress notification is cancelled before the permission check, so it is removed even
     * when the completion notice cannot be shown.
     */
    fun showCompletedNotification(item: DownloadItem, vibrate: Boolean) {
        cancelNotification(item.id)
        if (!canPostNotifications()) return

        val builder = NotificationCompat.Builder(context, "scena_downloads_complete")
            .setSmallIcon(R.drawable.ic_stat_scena)
            .setContentTitle(context.getString(R.string.notification_completed_title))
            .setContentText(context.getString(R.string.notification_completed, getDisplayTitle(item)))
            .setSubText(formatBytes(item.totalBytes))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setContentIntent(createDownloadsIntent())
            .setColor(context.getColor(R.color.scena_primary))

        // On API 26+ the "scena_downloads_complete" channel's settings govern sound and vibration,
        // so these defaults matter only on older versions.
        if (!vibrate) {
            builder.setDefaults(0)
        } else {
            builder.setDefaults(android.app.Notification.DEFAULT_VIBRATE)
        }

        val notification = builder.build()
        runCatching {
            // The completion notice uses the hash offset by 6000 rather than `notificationIdFor`'s
            // 4000. For the same download it therefore sits in a different slot and survives
            // `cancelNotification`.
            nm.notify((item.id.hashCode() and 0xfffff) + 6000, notification)
        }
    }

    fun showErrorNotification(item: DownloadItem, error: String?) {
        cancelNotification(item.id)
        if (!canPostNotifications()) return

        val builder = NotificationCompat.Builder(context, "scena_downloads_complete")
            .setSmallIcon(R.drawable.ic_stat_scena)
            .setContentTitle(context.getString(R.string.notification_error_title))
            .setContentText(context.getString(R.string.notification_error, getDisplayTitle(item)))
            .setStyle(NotificationCompat.BigTextStyle().bigText(error ?: context.getString(R.string.notification_error, getDisplayTitle(item))))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_ERROR)
            .setContentIntent(createDownloadIntent(item.id))
            .addAction(0, context.getString(R.string.notification_action_retry), createActionIntent("com.fentenex.cinema.action.DOWNLOAD_RETRY", item.id))
            .setColor(context.getColor(R.color.scena_primary))

        val notification = builder.build()
        runCatching {
            // The error notice shares the completion notice's id formula, so for one download a
            // later completion or error replaces the earlier one.
            nm.notify((item.id.hashCode() and 0xfffff) + 6000, notification)
        }
    }

    fun cancelNotification(downloadId: String) {
        runCatching {
            nm.cancel(notificationIdFor(downloadId))
        }
    }

    /** Removes every notification posted on the download channels, the summary included. */
    fun cancelAllNotifications() {
        runCatching {
            // Matching by channel prefix also removes completion and error notices, whose ids
            // cannot be recomputed without the download id. Both tag and id are passed so tagged
            // entries are matched exactly.
            nm.activeNotifications.filter { it.notification.channelId?.startsWith("scena_downloads") == true }
                .forEach { nm.cancel(it.tag, it.id) }
        }
    }

    fun showProgressNotification(item: DownloadItem) {
        // When posting is not allowed the update is dropped silently, and the next call tries
        // again.
        if (!canPostNotifications()) return
        runCatching {
            nm.notify(notificationIdFor(item.id), buildProgressNotification(item))
        }
    }

    fun createDownloadIntent(downloadId: String): PendingIntent {
        // The deep link carries the download id in its path, so the activity can tell which
        // download was tapped.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("scena://download/$downloadId"),
        ).setPackage(context.packageName).apply {
            // Reuses an existing activity instance so a tap doesn't stack copies.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // Using the per-download id as request code keeps each download's tap intent distinct.
        // FLAG_UPDATE_CURRENT refreshes an existing one instead of creating another.
        return PendingIntent.getActivity(
            context, notificationIdFor(downloadId), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun createDownloadsIntent(): PendingIntent {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("scena://downloads"),
        ).setPackage(context.packageName).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // The list screen intent uses one fixed request code because it carries no per-download
        // data.
        return PendingIntent.getActivity(
            context, 9001, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun createActionIntent(action: String, downloadId: String): PendingIntent {
        // An explicit component makes the broadcast reach only `DownloadActionReceiver`.
        val intent = Intent(context, DownloadActionReceiver::class.java).apply {
            this.action = action
            putExtra("extra_download_id", downloadId)
        }
        // The request code mixes action and id so Pause, Resume, Cancel and Retry for one download
        // do not overwrite each other. The mask clears the sign bit left by Int overflow, keeping
        // the code non-negative.
        val requestCode = (action.hashCode() * 31 + downloadId.hashCode()) and 0x7FFFFFFF
        return PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        private const val DOWNLOAD_GROUP = "scena_downloads_group"

        fun getDisplayTitle(item: DownloadItem): String {
            // A blank subtitle is dropped. For example, title "Show" with subtitle "S1E2" gives
            // "Show S1E2", and with subtitle "  " gives "Show".
            return if (item.subtitle.isNotBlank()) "${item.title} ${item.subtitle}" else item.title
        }

        /**
         * The lower 20 bits of the hash plus 4000 give ids from 4000 to 1052575. For example, a
         * hash of 0x12345678 masks to 0x45678 = 284280, giving id 288280. Different download ids
         * can collide.
         */
        fun notificationIdFor(downloadId: String): Int =
            (downloadId.hashCode() and 0xfffff) + 4000
    }
}
