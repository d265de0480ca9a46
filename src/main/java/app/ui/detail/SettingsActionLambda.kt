package app.ui.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.datastore.preferences.core.MutablePreferences
/* pending browse (MovieCategoryState and CategoryState are missing):
import app.browse.CategoryState
import app.browse.MovieCategoryState
*/
import app.data.SuccessResult
import app.download2.PagedMediaState
import app.episodedetail.EpisodeDetailViewModel
import app.episodedetail.EpisodeDetailAction.DownloadOptionSelected as EpisodeDownloadOptionPicked
import app.navigation.AppUnlockWithPin
import app.moviedetail.DownloadOptionPicked
import app.moviedetail.MovieDetailViewModel
import app.profile.ProfileUiState
import app.profile.ToggleFavoriteGenre
import app.settings2.SettingsKeys
import app.tvdetail.SeasonUiState
/* pending movie detail:
import app.whatsnew.KeywordItem
*/
import com.fentenex.cinema.MainActivity
import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.AudioSettings
import com.fentenex.cinema.domain.model.DownloadOption
import com.fentenex.cinema.domain.model.Keyword
import com.fentenex.cinema.domain.model.LanguageSettings
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.NetworkSettings
import com.fentenex.cinema.domain.model.NotificationSettings
import com.fentenex.cinema.domain.model.ParentalSettings
import com.fentenex.cinema.domain.model.PlaybackSettings
import com.fentenex.cinema.domain.model.ProfileSettings
import com.fentenex.cinema.domain.model.SeasonDetail
import com.fentenex.cinema.domain.model.SeasonSummary
import com.fentenex.cinema.domain.model.StorageSettings
import com.fentenex.cinema.domain.model.SubtitleSettings
import java.io.IOException

/* library code (kotlinx.serialization internals, cases 22-26): stays out
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector
*/

/** Several single-argument callbacks in one class; [caseId] picks which one runs on [target]. */
class SettingsActionLambda(
    val caseId: Int,
    val target: Any,
) : (Any?) -> Any? {

    /**
     * Every branch casts p1 and target to the types its case expects. A caseId paired with the
     * wrong objects throws ClassCastException instead of being ignored.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> { (target as SettingsViewModel).handleAction(PinEntered(p1 as String)) }
            1 -> { (target as MainActivity).getActivityViewModel().onEvent(AppUnlockWithPin(p1 as String)) }
            // The key is built as type, id and position, for example "movie-42-3". The index keeps
            // keys distinct when the same item appears twice.
            2 -> {
                val index = p1 as Int
                val items = target as List<Media>
                return "${items[index].mediaType}-${items[index].id}-$index"
            }
            // Only the name and avatar are replaced. The name is trimmed, so a name of only spaces
            // is saved as empty text.
            3 -> { val existing = p1 as ProfileSettings; val state = target as ProfileUiState; return existing.copy(displayName = state.draftName.trim().toString(), avatarIndex = state.draftAvatar) }
            // This toggles the genre. If removing the id succeeds it stays removed, and if the id
            // was absent it is appended to the end.
            4 -> { val existing = p1 as ProfileSettings; val genres = existing.favoriteGenreIds.toMutableList(); val genreId = (target as ToggleFavoriteGenre).genreId; if (!genres.remove(genreId)) genres.add(genreId); return existing.copy(favoriteGenreIds = genres) }
            5 -> { with(p1 as MutablePreferences) { val s = target as StorageSettings; this[SettingsKeys.STORAGE_LOCATION] = s.location.name; this[SettingsKeys.STORAGE_MAX_BYTES] = s.maxDownloadBytes; this[SettingsKeys.STORAGE_AUTO_DELETE] = s.autoDeleteWatched } }
            6 -> { with(p1 as MutablePreferences) { val s = target as AppearanceSettings; this[SettingsKeys.APPEARANCE_THEME] = s.theme.name; this[SettingsKeys.APPEARANCE_ACCENT] = s.accent.name; this[SettingsKeys.APPEARANCE_POSTER_DENSITY] = s.posterDensity.name; this[SettingsKeys.APPEARANCE_ANIMATIONS] = s.animationsEnabled; this[SettingsKeys.APPEARANCE_HERO_AUTOSCROLL] = s.heroAutoScroll; this[SettingsKeys.APPEARANCE_SHOW_TITLES] = s.showTitlesUnderPosters; this[SettingsKeys.APPEARANCE_SHOW_RATINGS] = s.showRatingBadges } }
            7 -> { with(p1 as MutablePreferences) { val s = target as PlaybackSettings; this[SettingsKeys.PLAYBACK_AUTOPLAY_NEXT] = s.autoplayNextEpisode; this[SettingsKeys.PLAYBACK_AUTOPLAY_TRAILERS] = s.autoplayTrailers; this[SettingsKeys.PLAYBACK_RESUME] = s.resumePlayback; this[SettingsKeys.PLAYBACK_DEFAULT_SPEED] = s.defaultSpeed; this[SettingsKeys.PLAYBACK_SEEK_INCREMENT] = s.seekIncrementSeconds; this[SettingsKeys.PLAYBACK_GESTURES] = s.gesturesEnabled; this[SettingsKeys.PLAYBACK_PIP] = s.pipEnabled; this[SettingsKeys.PLAYBACK_FORCE_LANDSCAPE] = s.forceLandscape; this[SettingsKeys.PLAYBACK_BACKGROUND_AUDIO] = s.backgroundAudio; this[SettingsKeys.PLAYBACK_SKIP_INTRO] = s.skipIntroPrompts; this[SettingsKeys.PLAYBACK_NEXT_COUNTDOWN] = s.nextEpisodeCountdownSeconds; this[SettingsKeys.PLAYBACK_HARDWARE_DECODING] = s.hardwareDecoding; this[SettingsKeys.PLAYBACK_TUNNELING] = s.tunneling } }
            // The parallel download count is stored clamped to 1..4. A value of 0 saves as 1 and 9
            // saves as 4.
            8 -> { with(p1 as MutablePreferences) { val s = target as NetworkSettings; this[SettingsKeys.NETWORK_WIFI_ONLY_DOWNLOADS] = s.wifiOnlyDownloads; this[SettingsKeys.NETWORK_WIFI_ONLY_STREAMING] = s.wifiOnlyStreaming; this[SettingsKeys.NETWORK_DATA_SAVER] = s.dataSaver; this[SettingsKeys.NETWORK_IMAGE_QUALITY] = s.imageQuality.name; this[SettingsKeys.NETWORK_PRELOAD_IMAGES] = s.preloadImages; this[SettingsKeys.NETWORK_MAX_PARALLEL] = s.maxParallelDownloads.coerceIn(1, 4) } }
            9 -> { with(p1 as MutablePreferences) { val s = target as NotificationSettings; this[SettingsKeys.NOTIFY_PROGRESS] = s.downloadProgress; this[SettingsKeys.NOTIFY_COMPLETE] = s.downloadComplete; this[SettingsKeys.NOTIFY_FAILED] = s.downloadFailed; this[SettingsKeys.NOTIFY_EPISODES] = s.newEpisodes; this[SettingsKeys.NOTIFY_RECOMMENDATIONS] = s.recommendations; this[SettingsKeys.NOTIFY_VIBRATE] = s.vibration; this[SettingsKeys.NOTIFY_VACATION_UNTIL] = s.vacationModeUntil } }
            10 -> { with(p1 as MutablePreferences) { val s = target as SubtitleSettings; this[SettingsKeys.SUB_ENABLED] = s.enabledByDefault; this[SettingsKeys.SUB_LANGUAGE] = s.language; this[SettingsKeys.SUB_SIZE] = s.size.name; this[SettingsKeys.SUB_COLOR] = s.color.name; this[SettingsKeys.SUB_BACKGROUND] = s.background.name; this[SettingsKeys.SUB_EDGE] = s.edge.name; this[SettingsKeys.SUB_BOLD] = s.bold; this[SettingsKeys.SUB_OFFSET] = s.verticalOffset } }
            11 -> { with(p1 as MutablePreferences) { val s = target as LanguageSettings; this[SettingsKeys.LANG_CONTENT] = s.contentLanguage; this[SettingsKeys.LANG_REGION] = s.region; this[SettingsKeys.LANG_FALLBACK] = s.includeEnglishFallback } }
            // A null or blank hash removes the stored key instead of writing an empty value, so a
            // missing key means no PIN is set.
            12 -> { with(p1 as MutablePreferences) { val s = target as ParentalSettings; this[SettingsKeys.PARENTAL_ENABLED] = s.enabled; this[SettingsKeys.PARENTAL_HIDE_ADULT] = s.hideAdult; this[SettingsKeys.PARENTAL_RATING] = s.ratingLimit.name; val pinHash = s.pinHash; if (pinHash == null || pinHash.isBlank()) remove(SettingsKeys.PARENTAL_PIN) else this[SettingsKeys.PARENTAL_PIN] = pinHash; this[SettingsKeys.PARENTAL_KIDS] = s.kidsMode; this[SettingsKeys.PARENTAL_REQUIRE_PIN] = s.requirePinForSettings } }
            13 -> { with(p1 as MutablePreferences) { val s = target as AudioSettings; this[SettingsKeys.AUDIO_LANGUAGE] = s.language; this[SettingsKeys.AUDIO_PREFER_ORIGINAL] = s.preferOriginal; this[SettingsKeys.AUDIO_CHANNELS] = s.channels.name; this[SettingsKeys.AUDIO_BOOST] = s.volumeBoost; this[SettingsKeys.AUDIO_NORMALIZE] = s.normalizeLoudness; this[SettingsKeys.AUDIO_SKIP_SILENCE] = s.skipSilence; this[SettingsKeys.AUDIO_FOCUS] = s.pauseOnInterruption } }
            // A collection that contains itself prints as a marker instead of recursing into its
            // own toString.
            /* library code (kotlin.collections AbstractCollection/AbstractMap toString, cases 14-15): stays out
            14 -> return if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            // A key or value that is the map itself prints as "(this Map)", which stops endless
            // recursion.
            15 -> { val e = p1 as Map.Entry<*, *>; val self = target as AbstractMap<*, *>; return "${if (e.key === self) "(this Map)" else "${e.key}"}=${if (e.value === self) "(this Map)" else "${e.value}"}" }
            */
            /* pending browse (MovieCategoryState and CategoryState are missing):
            // An item is kept only if it has a non-blank poster. Adult items are dropped only when
            // hideAdult is set.
            16 -> { return with(p1 as Media) { !posterPath.isNullOrBlank() && !((target as MovieCategoryState).hideAdult && adult) } }
            17 -> { return with(p1 as Media) { !posterPath.isNullOrBlank() && !((target as CategoryState).hideAdult && adult) } }
            */
            // The list is read twice by index, so idx must be within items for both reads.
            18 -> { val idx = p1 as Int; return "${(target as PagedMediaState).items[idx].mediaType}_${target.items[idx].id}_$idx" }
            19 -> {
                val o = p1 as DownloadOption
                (target as EpisodeDetailViewModel).onAction(EpisodeDownloadOptionPicked(o))
            }
            20 -> {
                val o = p1 as DownloadOption
                (target as MovieDetailViewModel).onEvent(DownloadOptionPicked(o))
            }
            /* pending movie detail (KeywordItem(keyword) is missing; app.whatsnew.KeywordItem takes other parameters):
            // The keyword id is the list key, so keywords with the same id would clash inside one
            // LazyColumn.
            21 -> {
                val keywords: List<Keyword> = (target as MovieDetail).keywords
                (p1 as LazyListScope).items(keywords, key = { it.id }) { keyword ->
                    KeywordItem(keyword = keyword)
                }
            }
            */
            /* library code (kotlinx.serialization internals, cases 22-26): stays out
            22 -> return SerialDescriptorImpl.b(target as SerialDescriptorImpl, p1 as Int)
            23 -> return ObjectSerializer.a(target as ObjectSerializer<*>, p1 as ClassSerialDescriptorBuilder)
            24 -> return PluginGeneratedSerialDescriptor.a(target as PluginGeneratedSerialDescriptor, p1 as Int)
            25 -> return TripleSerializer.a(target as TripleSerializer<*, *, *>, p1 as ClassSerialDescriptorBuilder)
            26 -> return SerializersModuleCollector.DefaultImpls.a(target as KSerializer<*>, p1 as List<*>)
            */
            // Placeholder keys carry the season number and index, so shimmer rows stay distinct
            // across seasons.
            27 -> { val index = p1 as Int; with(target as SeasonSummary) { return "season_shimmer_${seasonNumber}_$index" } }
            // The caller must pass a SuccessResult holding a SeasonDetail. Loading is cleared in
            // the same copy, so no state shows data while still loading.
            28 -> { return (p1 as SeasonUiState).copy(detail = (target as SuccessResult<*>).data as SeasonDetail, isLoading = false) }
            /* library code (an okio/okhttp IOException handler on obfuscated o2.f_2): stays out
            else -> { p1 as IOException; (target as o2.f_2).n = true }
            */
        }
        // Cases that only cause side effects return Unit.
        return Unit
    }
}
