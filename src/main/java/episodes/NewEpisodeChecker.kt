package episodes

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.repository.SettingsRepository
import app.repository.TvRepository
import app.repository.WatchlistRepository
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.MediaType
import kotlinx.coroutines.flow.first

/**
 * The new-episode check behind NewEpisodeWorker: for each show on the watchlist the last aired
 * episode is compared with the one seen at the previous check, and a newer one is notified.
 */
class NewEpisodeChecker(
    private val context: Context,
    private val watchlistRepository: WatchlistRepository,
    private val tvRepository: TvRepository,
    private val settingsRepository: SettingsRepository,
) {
    private val prefs = context.getSharedPreferences("scena_new_episodes", Context.MODE_PRIVATE)

    /** Returns the number of notifications posted; a failed fetch only skips that show. */
    suspend fun check(): Int {
        val settings = settingsRepository.notifications.first()
        if (!settings.newEpisodes || settings.isVacationActive()) return 0
        var posted = 0
        for (item in watchlistRepository.getWatchlist()) {
            if (item.mediaType != MediaType.TV) continue
            val last = tvRepository.fetchTvDetail(item.id).getOrNull()?.lastEpisodeToAir ?: continue
            val marker = last.seasonNumber * 10000 + last.episodeNumber
            val seen = prefs.getInt(item.id.toString(), -1)
            prefs.edit().putInt(item.id.toString(), marker).apply()
            // The first check of a show only records where it stands.
            if (seen in 0 until marker) {
                notify(item.id, item.title, context.getString(R.string.new_episode_text, last.seasonNumber, last.episodeNumber, last.name), settings.vibration)
                posted++
            }
        }
        return posted
    }

    @SuppressLint("MissingPermission")
    private fun notify(id: Int, title: String, text: String, vibrate: Boolean) {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.new_episode_channel_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_more)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setSilent(!vibrate)
            .build()
        manager.notify(CHANNEL_ID, id, notification)
    }

    companion object {
        const val CHANNEL_ID = "scena_new_episodes"
    }
}
