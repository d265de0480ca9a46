/*
 * Runs a video player screen: it builds one ExoPlayer with its own buffer setup, reads the
 * playback request from the navigation route, resolves sources for it, and plays either a native
 * stream or a web embed. UI intents enter through handleEvent, which updates the single
 * PlayerUiState flow and sends one-off effects through a channel. A generation counter ties each
 * resolve loop to its request: restartResolve, playEpisode and the web-player switch increment it,
 * and an older loop returns at its next check. After a native prepare the code starts position
 * polling and arms a first-frame watchdog. onCleared saves progress before it releases the player.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.navigation.toRoute
import app.search.LoadSeasonDetailUseCase as GetSeasonDetail
import app.search.WatchHistoryByKeyQuery as GetWatchProgress
import app.search.SaveSearchQueryUseCase as MarkWatchCompleted
import app.catalog.ObserveAudioSettings
import app.catalog.ObservePlaybackSettings
import app.catalog.ObserveSubtitleSettings
import app.catalog.ResolvePlaybackSources
import app.catalog.SaveWatchProgress
import app.data.Provider as Outcome
import app.data.ErrorReason as ResolveError
import app.data.CustomError
import app.data.DnsFailedError
import app.data.HttpError
import app.data.Idle
import app.data.NetworkError
import app.data.NoSourceError
import app.data.RateLimitedError
import app.data.ServerError
import app.data.ServiceUnreachableError
import app.data.TimeoutError
import netcheck.DnsEndpoints as BackendEndpoints
import netcheck.NetworkMonitor
import app.playback.buildEmbedUrl
import com.fentenex.cinema.domain.model.AspectRatioMode
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.StreamProvider
import com.fentenex.cinema.domain.model.StreamSource
import com.fentenex.cinema.domain.model.StreamSourceKind
import com.fentenex.cinema.domain.model.SubtitleSettings
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import com.fentenex.cinema.presentation.navigation.toPlaybackRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Player ekranının state + business logic'i. Android-coupled: Context + ExoPlayer + SavedStateHandle.
 */
class PlayerViewModel(
    savedStateHandle: SavedStateHandle,
    internal val context: Context,
    private val streamClient: OkHttpClient,
    private val resolveSources: ResolvePlaybackSources,
    internal val getProgress: GetWatchProgress,
    private val saveProgress: SaveWatchProgress,
    internal val markCompleted: MarkWatchCompleted,
    internal val getSeasonDetail: GetSeasonDetail,
    internal val observePlaybackSettings: ObservePlaybackSettings,
    internal val observeSubtitleSettings: ObserveSubtitleSettings,
    internal val observeAudioSettings: ObserveAudioSettings,
    internal val networkMonitor: NetworkMonitor,
    private val endpoints: BackendEndpoints,
) : ViewModel() {

    /**
     * Single mutable state for the screen. It is assigned in the init block below, which runs
     * before uiState, pendingPositionMs and lastPositionMs are initialised, because Kotlin runs
     * initialisers and init blocks in declaration order. Moving this init block lower would make
     * those properties read an unassigned field.
     */
    internal val _uiState: MutableStateFlow<PlayerUiState>

    init {
        // The typed route is decoded from the saved-state arguments, so the request survives
        // process recreation; a non-null trailerKey switches the state into trailer mode.
        val route = savedStateHandle.toRoute<ScenaRoute.Player>()
        val request = route.toPlaybackRequest()
        // All arguments are positional, so adding, removing or reordering a PlayerUiState field
        // shifts every later value. The last ones derive the trailer flag and key from
        // route.trailerKey.
        _uiState = MutableStateFlow(
            PlayerUiState(
                request, emptyList(), emptyList(), null, null, true, false, false, 0, false, false, 0L, 0L, 0L,
                1.0f, true, false, AspectRatioMode.FIT, null, null, "", 0, 0, emptyList(), emptyList(), false,
                SubtitleSettings(), OverlayState.NONE, GestureIndicator(), DoubleTapState(0, 0, false, true), true,
                10_000L, -1.0f, 1.0f, false, 0L, emptyList(), false, null, null, true, true, false, false, false,
                0L, false, null, 0, false, route.trailerKey != null, route.trailerKey, 0, 0,
            ),
        )
    }

    /**
     * Read-only view for the UI; every write goes through _uiState.update so concurrent updates
     * are not lost.
     */
    val uiState: StateFlow<PlayerUiState> = _uiState.asStateFlow()

    /**
     * A buffered channel lets handleEvent send EnterPip or ExitFullscreen without suspending until
     * the buffer fills. receiveAsFlow hands each effect to one collector once and does not replay
     * it to a new collector.
     */
    internal val _events = Channel<PlayerEffect>(Channel.BUFFERED)
    val events: Flow<PlayerEffect> = _events.receiveAsFlow()

    /**
     * Kept as a field so quality, audio and subtitle overrides can be applied later without
     * rebuilding the player.
     */
    val trackSelector = DefaultTrackSelector(context)
    /**
     * PREFER mode puts extension decoders ahead of platform decoders when both can play a format.
     * The load control buffers at least 20 s and up to 60 s. Playback starts once 1.5 s is
     * buffered and resumes after a stall once 3 s is buffered. Prioritising time means these
     * durations win over byte-size limits. A noisy-audio event such as unplugged headphones pauses
     * playback, and seek steps are 10 s.
     */
    val player: ExoPlayer = ExoPlayer.Builder(
        context,
        DefaultRenderersFactory(context).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER),
    )
        .setTrackSelector(trackSelector)
        .setLoadControl(
            DefaultLoadControl.Builder()
                // Yaklaşık 20 sn başlangıç, 60 sn hedef buffer.
                .setBufferDurationsMs(
                    20_000,
                    60_000,
                    1_500,   // bufferForPlaybackMs — başlangıç için buffer biriktirmeyi bekleme
                    3_000,   // bufferForPlaybackAfterRebufferMs — kesikten sonra 3 sn lik ön-yükleme
                )
                .setPrioritizeTimeOverSizeThresholds(true)
                .build()
        )
        .setHandleAudioBecomingNoisy(true)
        .setSeekBackIncrementMs(10_000)
        .setSeekForwardIncrementMs(10_000)
        .build()

    /**
     * Language preferences. The audio language is overwritten by the audio-settings flow collected
     * in init.
     */
    internal var preferredSubtitleLanguage: String = "en"
    internal var preferredAudioLanguage: String = "en"
    internal var autoPlayNext = true
    /**
     * wasPlaying, autoPlayNext and seekStepSeconds are plain fields; autoPlayNext and
     * seekStepSeconds are refreshed whenever playback settings are emitted.
     */
    internal var wasPlaying = false
    internal var rememberPosition = true
    internal var seekStepSeconds = 10
    /**
     * Set back to false by playEpisode each time an episode is switched.
     */
    internal var episodeSwitched = false

    /**
     * Position to apply on the next prepare or to put into an embed URL, seeded from the request's
     * start position. Every seek path writes it, so re-preparing a source or switching to the web
     * player resumes there.
     */
    internal var pendingPositionMs: Long = _uiState.value.request.startPositionMs
    /**
     * Mirrors pendingPositionMs on every seek and source switch; restartResolve copies the pending
     * value into it.
     */
    internal var lastPositionMs: Long = _uiState.value.request.startPositionMs

    /**
     * Each handle is cancelled before it is reassigned, so at most one job of each kind runs at a
     * time.
     */
    internal var progressJob: Job? = null
    internal var controlsJob: Job? = null
    internal var saveProgressJob: Job? = null
    internal var nextEpisodeJob: Job? = null
    internal var doubleTapJob: Job? = null
    internal var embedRetryJob: Job? = null
    // Mevcut kaynağın "ilk frame geldi mi" izlemesi için kullanılır.
    internal var watchdogJob: Job? = null
    /**
     * Network probe started after a resolve error. A new one starts only when no earlier probe is
     * still active, and its result feeds the probe= field of the diagnostics.
     */
    internal var probeJob: Job? = null

    /** Resolve / prepare döngüsünü geçersiz kılmak için artan sayaç. */
    internal var generation = 0
    /**
     * Retry counters. sourceRetryCount stays between 0 and 3 and indexes the catalog retry delays.
     * All three are reset on a source switch, an episode switch or restartResolve.
     */
    internal var lostBehindRetryCount = 0
    internal var sourceRetryCount = 0
    internal var embedRetryCount = 0
    /**
     * Player position when a drag-seek starts; every preview and commit of that drag is measured
     * from it.
     */
    internal var lastSeekBasePosition: Long = 0
    /**
     * Monotonic timestamps from elapsedRealtime, which keep counting through device sleep and
     * wall-clock changes.
     */
    internal var watchdogArmedAt: Long = 0
    internal var resolveStartedAt: Long = 0

    /** Watchdog bu döngüde tetiklendi mi; her yeni resolve / prepare'de sıfırlanır. */
    internal var watchdogFired: Boolean = false

    /** Ağ probe sonucu; null iken henüz sonuç yok ("pending"). */
    internal var probeResult: Boolean? = null

    /** Son resolve hatasının cause sınıf adı — tanı metnine eklenir. */
    internal var lastResolveError: String? = null

    /**
     * Limits resolve to one automatic fall back to the web player; only restartResolve clears it.
     */
    internal var webPlayerFallbackAttempted = false

    // settings read once at start (ApplySettingsJob)
    internal var subtitlesEnabledByDefault = false
    /**
     * Read once at start together with subtitlesEnabledByDefault, unlike the flows collected in
     * init.
     */
    internal var preferOriginalAudio = false
    internal var nextEpisodeCountdownSeconds = 10

    // first-frame watch (FirstFrameTimeoutJob): the session's start and the player's release
    internal val sessionStartedAt: Long = SystemClock.elapsedRealtime()
    /**
     * Set in onCleared just before the player is released, so code that runs later can tell the
     * player is gone.
     */
    internal var released = false

    /**
     * Holds a reference to this view model; it is added in init and removed in onCleared before
     * release.
     */
    private val listener = PlayerListener(this)

    init {
        // The listener is attached before any source is prepared, so no early player callback is
        // missed.
        player.addListener(listener)
        // Each emission copies the seek step into the field and into state in milliseconds, e.g.
        // 15 s becomes 15000, which SkipForward, SkipBack and skipSeconds then use.
        viewModelScope.launch {
            observePlaybackSettings().collect { settings ->
                seekStepSeconds = settings.seekIncrementSeconds
                autoPlayNext = settings.autoplayNextEpisode
                _uiState.update { it.copy(seekIncrementMs = settings.seekIncrementSeconds * 1000L) }
            }
        }
        viewModelScope.launch {
            // Subtitle styling is pushed into state on every emission.
            observeSubtitleSettings().collect { subtitles ->
                _uiState.update { it.copy(subtitleSettings = subtitles) }
            }
        }
        viewModelScope.launch {
            // Only the language field is updated, and nothing is applied to the current track
            // selection here.
            observeAudioSettings().collect { audio -> preferredAudioLanguage = audio.language }
        }
        // Settings are applied and state is collected in separate coroutines, so neither waits for
        // the other.
        viewModelScope.launch { applySettings() }
        viewModelScope.launch { collectUiState() }
    }

    /** An episode learns its season's episodes at once, so the next one can follow when it ends. */
    internal fun loadTv() {
        // Runs only when the request has a season number and is an episode. It launches
        // AdvanceEpisodeCoroutine with a snapshot of the current state, so later state changes do
        // not reach that snapshot.
        _uiState.value.request.seasonNumber?.let { season -> if (_uiState.value.request.isEpisode) viewModelScope.launch { AdvanceEpisodeCoroutine(this@PlayerViewModel, _uiState.value, season).run() } }
    }

    /**
     * Mevcut request için kaynakları çözer. Geçici hatalarda birkaç kez yeniden dener,
     * olmazsa web player'a düşer ya da hatayı raporlar.
     */
    internal suspend fun resolve() {
        // The incremented value is this loop's token. Any later increment by playEpisode,
        // restartResolve or the web-player switch makes gen stale, and the loop returns at its
        // next check.
        val gen = ++generation
        // Cancelling the watchdog and clearing its flag keeps a timer armed for an earlier source
        // from firing during this resolve.
        resolveStartedAt = SystemClock.elapsedRealtime()
        watchdogJob?.cancel()
        watchdogJob = null
        watchdogFired = false
        val request = _uiState.value.request
        Log.w(TAG, "resolve start gen=$gen media=${request.mediaType}:${request.mediaId}")
        // Default used when a successful result has no preferred source.
        var error: ResolveError = NoSourceError.INSTANCE
        // The loop repeats only through the transient-retry continue. Every other path prepares a
        // source, falls back to the embed or reports an error, and then returns.
        while (true) {
            // Each attempt clears the previous error, so the UI shows resolving instead of an old
            // failure.
            _uiState.update { it.copy(isResolving = true, error = null, errorCategory = null, errorDiagnostics = "") }
            when (val result = resolveSources(request)) {
                is Outcome.Success -> {
                    // resolveSources suspends, so a newer resolve may have started meanwhile; a
                    // stale result is dropped without touching state.
                    if (gen != generation) return
                    val playback = result.data
                    val offlineSource = playback.offlineSource
                    // Any offline source is placed first so it leads the list ahead of the remote
                    // sources.
                    val baseSources = (if (offlineSource != null) listOf(offlineSource) else emptyList()) + playback.sources
                    val preferred = playback.preferred
                    Log.w(TAG, "resolve ok gen=$gen sources=${baseSources.size} preferred=${preferred?.id} kind=${preferred?.kind}")
                    if (preferred != null) {
                        // Yeni prepare için retry sayaçlarını resetle.
                        lostBehindRetryCount = 0
                        sourceRetryCount = 0
                        _uiState.update {
                            it.copy(
                                sources = baseSources,
                                providers = playback.providers,
                                failedSourceCount = 0,
                            )
                        }
                        // Plays the preferred source chosen by the resolver, which may be an
                        // offline, embed or streaming source; prepareSource branches on which it
                        // is.
                        prepareSource(preferred)
                        return
                    }
                    // Success without a preferred source is treated as having no source and goes
                    // through the retry and fallback logic below.
                    error = NoSourceError.INSTANCE
                }
                is Outcome.Error -> {
                    // Only class names are logged and kept, and lastResolveError later shows up as
                    // cause= in catalog diagnostics.
                    val errKey = result.error.javaClass.simpleName
                    val cause = result.cause
                    Log.w(TAG, "resolve error gen=$gen error=$errKey cause=${cause?.javaClass?.simpleName}")
                    lastResolveError = cause?.javaClass?.simpleName
                    val probe = probeJob
                    if (probe == null || !probe.isActive) {
                        probeJob = viewModelScope.launch { probeResult = networkMonitor.probe() }
                    }
                    error = result.error
                }
                // Idle leaves error unchanged, which is NoSourceError on the first pass or the
                // previous attempt's error after that.
                Idle -> Unit
            }
            // Checked again after the error branch so a stale loop neither retries nor reports.
            if (gen != generation) return

            // Transient ağ/erişim/timeout hatasıysa retry.
            val currentError = error
            // Network, server, rate-limit, DNS, unreachable and timeout errors count as transient,
            // as does any HttpError with 429 or 500 and above. For example HTTP 503 is retried
            // while 404 goes straight to fallback.
            val isTransient = currentError == NetworkError.INSTANCE ||
                currentError == ServerError.INSTANCE ||
                currentError == RateLimitedError.INSTANCE ||
                currentError == DnsFailedError.INSTANCE ||
                currentError == ServiceUnreachableError.INSTANCE ||
                currentError == TimeoutError.INSTANCE ||
                (currentError is HttpError && (currentError.code == 429 || currentError.code >= 500))

            // At most three retries; the delay array is indexed 0, 1, 2, so it needs three
            // entries. The first transient failure waits SOURCE_RETRY_DELAYS_MS[0], then shows
            // retryAttempt 1.
            if (isTransient && sourceRetryCount < 3) {
                val delayMs = SOURCE_RETRY_DELAYS_MS[sourceRetryCount]
                sourceRetryCount++
                _uiState.update {
                    it.copy(isResolving = true, isBuffering = false, isRetrying = true, retryAttempt = sourceRetryCount)
                }
                // The delay suspends, so the token is checked again before the next attempt.
                delay(delayMs)
                if (gen != generation) return
                continue
            }

            // Primary başarısız olunca autoplay embed fallback.
            val current = _uiState.value
            // The fallback is skipped for trailers, when the embed is already active, and after it
            // has run once.
            if (!webPlayerFallbackAttempted && !current.trailer && !current.useEmbed) {
                val currentRequest = current.request
                // Autoplay is requested and the embed resumes at the pending position; a null URL
                // falls through to the error report.
                val embedUrl = currentRequest.buildEmbedUrl(true, pendingPositionMs, endpoints.embedBaseUrl())
                if (embedUrl != null) {
                    webPlayerFallbackAttempted = true
                    Log.w(TAG, "catalog unavailable, falling back to web player ${currentRequest.mediaType}:${currentRequest.mediaId}")
                    prepareEmbed(
                        StreamSource(
                            id = "scena_embed_${currentRequest.mediaType.name.lowercase()}_${currentRequest.mediaId}",
                            label = "Web player",
                            url = embedUrl,
                            kind = StreamSourceKind.EMBED,
                            quality = "web",
                        ),
                    )
                    return
                }
            }

            // The catalog stage makes reportError include the last resolve cause in the
            // diagnostics.
            reportError(error, "catalog", null)
            return
        }
    }

    /**
     * Progress is saved first, while the player can still report its position and duration.
     * persistProgress switches to a standalone scope when viewModelScope is no longer active, so
     * the save still runs here.
     */
    override fun onCleared() {
        persistProgress(true)
        progressJob?.cancel()
        controlsJob?.cancel()
        nextEpisodeJob?.cancel()
        embedRetryJob?.cancel()
        watchdogJob?.cancel()
        // Marked released before release() so anything checking the flag sees the player as gone.
        released = true
        player.removeListener(listener)
        player.release()
    }

    /**
     * A null renditionId means automatic quality. When the provider is already playing in adaptive
     * mode the method picks a live variant, and otherwise it reloads the stream from a URL.
     */
    fun selectRendition(provider: StreamProvider, renditionId: String?) {
        val current = _uiState.value
        // An unknown renditionId also gives null and is treated like auto.
        val rendition = if (renditionId != null) provider.renditions.firstOrNull { it.id == renditionId } else null
        val currentSource = current.currentSource
        val useEmbed = current.useEmbed

        // Zaten bu provider'da çalıyorsa ExoPlayer'ın parse ettiği video variant'larından
        // en yakın eşleşmeyi seç; manifest yeniden yüklenmez.
        if (currentSource != null && currentSource.providerIndex == provider.index && currentSource.renditionId == null && !useEmbed) {
            // Auto within the current provider clears video overrides and lets adaptive selection
            // choose again, without reloading the manifest.
            if (rendition == null) {
                trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                        .setForceHighestSupportedBitrate(false),
                )
                _uiState.update { it.copy(pinnedRenditionId = null, overlay = OverlayState.NONE) }
                return
            }
            // Player'ın mevcut tracks'ından en yakın variant'ı bul.
            val groups = player.currentTracks.groups
            // Video formats are scored by height difference when both heights are known, otherwise
            // by bitrate difference in kbps. For example a 720-line rendition scores 0 against a
            // 720 format, and 2,000,000 bps against 2,001,500 bps scores 1.
            for (group in groups) {
                if (group.type != C.TRACK_TYPE_VIDEO) continue
                val tracks = group.mediaTrackGroup
                var bestIndex = -1
                var bestDelta = Long.MAX_VALUE
                // Formats with neither height nor bitrate score Long.MAX_VALUE and can never be
                // picked, because the comparison is strict.
                for (i in 0 until tracks.length) {
                    val format = tracks.getFormat(i)
                    val delta = when {
                        rendition.height > 0 && format.height > 0 ->
                            kotlin.math.abs(format.height.toLong() - rendition.height)
                        rendition.bandwidthBps > 0 && format.bitrate > 0 ->
                            kotlin.math.abs(format.bitrate - rendition.bandwidthBps) / 1000L
                        else -> Long.MAX_VALUE
                    }
                    if (delta < bestDelta) {
                        bestDelta = delta
                        bestIndex = i
                    }
                }
                // A match is accepted only within 2 lines or 2 kbps. Otherwise the loop moves to
                // the next video group and, if none matches, falls through to a URL reload.
                if (bestIndex >= 0 && bestDelta <= 2L) {
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                            .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
                            .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                            .addOverride(TrackSelectionOverride(tracks, listOf(bestIndex))),
                    )
                    // The pinned id records which rendition the override was made for, so the UI
                    // can show it as selected.
                    _uiState.update { it.copy(pinnedRenditionId = rendition.id, overlay = OverlayState.NONE) }
                    return
                }
            }
            // Eşleşen track yok → tam URL switch'e düş (fallback).
            Log.w(TAG, "no live variant for ${rendition.shortLabel}, reloading source")
        }

        // Listede yoksa provider/rendition için StreamSource oluştur.
        val source = current.sources.firstOrNull {
            // An existing source with the same provider index and rendition id is reused;
            // otherwise one is built from the provider and its rendition.
            it.providerIndex == provider.index && it.renditionId == renditionId
        } ?: StreamSource(
            id = if (rendition != null) "provider_${provider.index}_rendition_${rendition.id}" else "stream_${provider.index}",
            label = if (rendition != null) "${provider.name} \u00b7 ${rendition.shortLabel}" else provider.name,
            url = rendition?.url ?: provider.autoUrl,
            kind = provider.kind,
            quality = rendition?.shortLabel ?: "auto",
            language = provider.language,
            format = if (provider.kind == StreamSourceKind.DASH) "dash" else "hls",
            subtitles = currentSource?.subtitles ?: emptyList(),
            providerIndex = provider.index,
            renditionId = rendition?.id,
        )
        // A deliberate switch clears the retry state, so earlier failures do not count against the
        // new source.
        embedRetryJob?.cancel()
        lostBehindRetryCount = 0
        embedRetryCount = 0
        // While the embed is active ExoPlayer has been stopped, so the last pending position is
        // used instead of the player's.
        val position = if (useEmbed) pendingPositionMs else player.currentPosition
        pendingPositionMs = position
        lastPositionMs = position
        _uiState.update {
            it.copy(
                pinnedRenditionId = null,
                isRetrying = false,
                retryAttempt = 0,
                error = null,
                errorCategory = null,
                errorDiagnostics = "",
                overlay = OverlayState.NONE,
            )
        }
        // The pin is cleared before prepareSource; the new source's URL already fixes the quality.
        prepareSource(source)
    }

    /**
     * The on-screen seconds accumulate across taps in the same direction while the indicator is
     * visible. With a 10 s increment, a second forward tap shows 20. The seek itself moves one
     * step from the current position.
     */
    fun skipSeconds(forward: Boolean) {
        val current = _uiState.value
        var seconds = (current.seekIncrementMs / 1000).toInt()
        val doubleTap = current.doubleTapState
        // Aynı yönde süren çift dokunma serisinde saniyeler birikir.
        if (doubleTap.visible && doubleTap.forward == forward) {
            seconds += doubleTap.accumulatedSeconds
        }
        val position = player.currentPosition
        val step = current.seekIncrementMs
        // seekTo clamps the target to the known duration and reschedules hiding the controls.
        seekTo(position + if (forward) step else -step)
        _uiState.update {
            // The token grows on every tap, so repeated taps with equal values still form a new,
            // unequal state that StateFlow will emit.
            it.copy(doubleTapState = DoubleTapState(seconds, it.doubleTapState.token + 1, true, forward))
        }
        viewModelScope.launch {
            // Position is refreshed 300 ms later, once the seek has had time to land.
            delay(300)
            _uiState.update { it.copy(currentPositionMs = player.currentPosition) }
        }
        // After 800 ms without a tap the indicator hides. Because accumulation requires visible,
        // the next tap starts again from one step.
        doubleTapJob?.cancel()
        doubleTapJob = viewModelScope.launch {
            delay(800)
            _uiState.update { it.copy(doubleTapState = it.doubleTapState.let { d -> DoubleTapState(d.accumulatedSeconds, d.token, false, d.forward) }) }
        }
    }

    /** Hata durumunu ve kullanıcıya gösterilecek tanı metnini state'e yazar. */
    fun reportError(error: ResolveError, stage: String, info: FailureInfo?) {
        // Only CustomError carries a free-text detail, which becomes the message= line.
        val message = (error as? CustomError)?.detail
        _uiState.update { state ->
            val category = info?.category ?: PlaybackDiagnostics.categorize(error)
            val current = _uiState.value
            val source = current.currentSource
            var sourceIndex = -1
            if (source != null) {
                // The index stays -1 when there is no current source or its id is not in the list,
                // which prints as sources=0/N.
                sourceIndex = current.sources.indexOfFirst { it.id == source.id }
            }
            val request = current.request
            // Episodes are labelled with season and episode numbers and everything else with type
            // and id, e.g. "tv 42 s1e3".
            val media = if (request.isEpisode) {
                "tv ${request.mediaId} s${request.seasonNumber}e${request.episodeNumber}"
            } else {
                "${request.mediaType.name.lowercase()} ${request.mediaId}"
            }
            // probeResult may still be null while a probe runs, and it prints as pending.
            val status = networkMonitor.currentStatus()
            val network = "online=${status.isOnline} type=${status.type} validated=${status.isValidated} " +
                "metered=${status.isMetered} probe=${probeResult ?: "pending"}"
            val label = source?.label.orEmpty()
            val quality = source?.quality.orEmpty()
            val kind = source?.kind?.name?.lowercase().orEmpty()
            // The player reports an unknown duration as a negative constant, so both values are
            // clamped to 0.
            val position = player.currentPosition.coerceAtLeast(0L)
            val duration = player.duration.coerceAtLeast(0L)
            // The resolve cause applies only to catalog failures; player and embed stages leave it
            // out.
            val cause = if (stage == "catalog") lastResolveError else null
            val osVersion = Build.VERSION.RELEASE ?: "?"
            val device = "${Build.MANUFACTURER} ${Build.MODEL}"
            // HTTP errors show their code, custom errors their detail cut to 80 chars, and others
            // their toString or class name when that is blank.
            val errorName = when (error) {
                is HttpError -> "Http(${error.code})"
                is CustomError -> PlaybackDiagnostics.truncate(80, error.detail).ifBlank { "Custom" }
                else -> error.toString().ifBlank { error.javaClass.simpleName }
            }
            val errorLine = if (cause != null && cause.isNotBlank()) "error=$errorName cause=$cause" else "error=$errorName"
            // Each field is truncated, so one long value cannot push the other diagnostic lines
            // away.
            val lines = mutableListOf(
                "Scena diagnostics",
                "category=${category.name.lowercase()} stage=$stage",
                "app=1.0.20(10020)",
                "android=$osVersion api=${Build.VERSION.SDK_INT} device=${PlaybackDiagnostics.truncate(60, device)}",
                "media=${PlaybackDiagnostics.truncate(80, media)}",
                errorLine,
                "network=${PlaybackDiagnostics.truncate(160, network)}",
                "provider=${PlaybackDiagnostics.truncate(40, label)} quality=${PlaybackDiagnostics.truncate(40, quality)} " +
                    "kind=${PlaybackDiagnostics.truncate(20, kind)}",
            )
            // Player failures add the exception class with its numeric code, and an extra line
            // only when an HTTP code, host or provenance is present.
            if (info != null) {
                val code = info.errorCode?.let { "(${it.toInt()})" }
                val media3 = listOfNotNull(info.exceptionClass, code).joinToString("").ifBlank { "unknown" }
                lines.add("media3=$media3")
                val http = info.httpCode?.let { "http=${it.toInt()}" }
                val host = info.host?.let { "host=$it" }
                val detail = info.provenance?.let { "detail=${PlaybackDiagnostics.truncate(60, it)}" }
                val extras = listOfNotNull(http, host, detail)
                if (extras.isNotEmpty()) {
                    lines.add(extras.joinToString(" "))
                }
            }
            // catalog= is sourceRetryCount + 1, i.e. attempts made: after two retries it shows 3.
            lines.add(
                "position=$position/$duration sources=${sourceIndex + 1}/${current.sources.size} " +
                    "retries=$embedRetryCount catalog=${sourceRetryCount + 1}",
            )
            // The message line is added only when the truncated detail is not blank.
            val trimmedMessage = PlaybackDiagnostics.truncate(200, message)
            if (trimmedMessage.isNotBlank()) {
                lines.add("message=$trimmedMessage")
            }
            // Writing the error clears every progress flag, so the UI shows the error instead of a
            // spinner.
            state.copy(
                isResolving = false,
                isBuffering = false,
                isRetrying = false,
                retryAttempt = 0,
                error = error,
                errorCategory = category,
                errorDiagnostics = lines.joinToString("\n"),
            )
        }
    }

    /** Sürükleme ile seek: commit=false iken yalnızca önizleme gösterir. */
    fun seekGesture(deltaMs: Long, commit: Boolean) {
        // An unknown or zero duration makes the gesture a no-op, because the target could not be
        // clamped.
        val duration = player.duration.takeIf { it > 0L } ?: return
        // The base is captured only when a drag begins, i.e. when the indicator is not already a
        // seek. Later deltas add to that fixed base rather than to a moving position.
        if (_uiState.value.gestureIndicator.kind != GestureIndicatorState.SEEK) {
            lastSeekBasePosition = player.currentPosition
        }
        // Clamped to the media bounds, e.g. base 50 s with delta -60 s gives 0.
        val target = (lastSeekBasePosition + deltaMs).coerceIn(0L, duration)
        // Commit seeks and stores the target as the pending position, then clears the indicator; a
        // preview only shows the target and offset.
        if (commit) {
            pendingPositionMs = target
            lastPositionMs = target
            player.seekTo(target)
            _uiState.update { it.copy(currentPositionMs = target, gestureIndicator = GestureIndicator()) }
            scheduleHide()
        } else {
            _uiState.update {
                it.copy(
                    gestureIndicator = GestureIndicator(
                        GestureIndicatorState.SEEK,
                        0f,
                        target,
                        target - lastSeekBasePosition,
                    ),
                )
            }
        }
    }

    fun hideControls() {
        // Controls stay visible while an overlay or the skip button is shown.
        if (_uiState.value.overlay == OverlayState.NONE && !_uiState.value.skipButtonVisible) {
            _uiState.update { it.copy(controlsVisible = false) }
        }
    }

    fun loadEpisodes() {
        val current = _uiState.value
        // Loads only for episodes, only when the list is empty, and not while a load is running. A
        // failed load leaves the list empty, so a later call tries again.
        if (current.request.isEpisode && current.episodes.isEmpty() && !current.episodesLoading) {
            val season = current.request.seasonNumber ?: return
            _uiState.update { it.copy(episodesLoading = true) }
            viewModelScope.launch {
                // current.request is the snapshot taken before launch, so the season fetched
                // matches the one that was checked.
                val result = getSeasonDetail(current.request.mediaId, season)
                val episodes = (result as? Outcome.Success)?.data?.episodes.orEmpty()
                _uiState.update { it.copy(episodes = episodes, episodesLoading = false) }
            }
        }
    }

    /** Embed hata verdiğinde iki kez sessizce yeniden dener, sonra hatayı gösterir. */
    fun retryEmbed() {
        val current = _uiState.value
        if (!current.useEmbed) return
        val attempt = current.embedRetry
        // Attempts 0 and 1 retry quietly, and the third failure reports the error. The delay index
        // is clamped so it stays within the two-entry delay array.
        if (attempt < 2) {
            val nextAttempt = attempt + 1
            val delayMs = EMBED_RETRY_DELAYS_MS[attempt.coerceIn(0, 1)]
            Log.i("ScenaEmbed", "embed failed, auto-retry $nextAttempt/2 in ${delayMs}ms")
            _uiState.update {
                it.copy(
                    isResolving = true,
                    isRetrying = true,
                    retryAttempt = nextAttempt,
                    isEnded = false,
                    error = null,
                    embedRetry = nextAttempt,
                )
            }
            embedRetryJob?.cancel()
            // The reload key is bumped only if embedRetry still equals this attempt. A Retry,
            // EmbedLoaded or new embed resets it, which turns this delayed reload into a no-op.
            embedRetryJob = viewModelScope.launch {
                delay(delayMs)
                _uiState.update {
                    if (it.embedRetry == nextAttempt) it.copy(embedReloadKey = it.embedReloadKey + 1) else it
                }
            }
        } else {
            Log.e("ScenaEmbed", "embed failed after $attempt auto-retries, surfacing error")
            // Reported with the embed stage and no player info, so the diagnostics carry no media3
            // line and no catalog cause.
            reportError(NoSourceError.INSTANCE, "embed", null)
        }
    }

    fun handleEvent(action: PlayerAction) {
        val p = player
        when (action) {
            // Toggling follows the player's actual state rather than the UI flag.
            PlayerAction.TogglePlay -> if (p.isPlaying) pause() else play()
            PlayerAction.PlayCommand -> play()
            PlayerAction.PauseCommand -> pause()
            is SeekToAction -> seekTo(action.positionMs)
            // seekTo clamps at both ends, so skipping past the start or end lands on 0 or the
            // duration.
            PlayerAction.SkipForward -> seekTo(_uiState.value.seekIncrementMs + p.currentPosition)
            PlayerAction.SkipBack -> seekTo(p.currentPosition - _uiState.value.seekIncrementMs)
            is DoubleTapSeek -> { skipSeconds(action.forward); viewModelScope.launch { emitPlayerEvent() } }
            PlayerAction.ToggleControls -> if (_uiState.value.controlsVisible) hideControls() else showControls()
            PlayerAction.ShowControls -> showControls()
            PlayerAction.HideControls -> hideControls()
            // forceLandscape is set to the inverse of the current orientation, not of its own
            // previous value.
            PlayerAction.ToggleOrientation -> _uiState.update { it.copy(forceLandscape = !it.isLandscape) }
            // Locking or unlocking shows the controls, closes any overlay and restarts the hide
            // timer.
            PlayerAction.ToggleLock -> {
                _uiState.update {
                    it.copy(controlsVisible = true, isLocked = !it.isLocked, overlay = OverlayState.NONE)
                }
                scheduleHide()
            }
            is SetSpeed -> {
                p.setPlaybackSpeed(action.speed)
                _uiState.update { it.copy(selectedSpeed = action.speed, overlay = OverlayState.NONE) }
            }
            is PlayerAction.ShowOverlay -> {
                // The hide timer is cancelled so the controls stay up while an overlay is open;
                // the episodes overlay also triggers a load.
                controlsJob?.cancel()
                val overlay = action.overlay
                if (overlay == OverlayState.EPISODES) loadEpisodes()
                _uiState.update { it.copy(controlsVisible = true, overlay = overlay) }
            }
            PlayerAction.DismissOverlay -> {
                _uiState.update { it.copy(overlay = OverlayState.NONE) }
                scheduleHide()
            }
            is SelectSubtitle -> setTextTrack(action.track)
            is SelectAudio -> applyTrackOverride(C.TRACK_TYPE_AUDIO, action.track)
            is SelectSource -> {
                embedRetryJob?.cancel()
                lostBehindRetryCount = 0
                embedRetryCount = 0
                // While the embed is active the stopped ExoPlayer has no useful position, so the
                // pending one is kept.
                val position = if (_uiState.value.isEmbedActive) pendingPositionMs else p.currentPosition
                pendingPositionMs = position
                lastPositionMs = position
                _uiState.update {
                    it.copy(
                        isRetrying = false,
                        retryAttempt = 0,
                        error = null,
                        errorCategory = null,
                        errorDiagnostics = "",
                        overlay = OverlayState.NONE,
                    )
                }
                prepareSource(action.source)
            }
            is SelectProvider -> selectRendition(action.provider, null)
            is SelectRendition -> selectRendition(action.provider, action.renditionId)
            PlayerAction.SelectAutoQuality -> {
                // Does nothing when no provider is current.
                val provider = _uiState.value.currentProvider ?: return
                selectRendition(provider, null)
            }
            is SetAspectRatio ->
                _uiState.update { it.copy(aspectRatioMode = action.mode, overlay = OverlayState.NONE) }
            is PlayerAction.ShowSkipButton -> {
                // The hide timer is cancelled so the controls do not hide while the skip button is
                // up.
                controlsJob?.cancel()
                _uiState.update { it.copy(skipButtonVisible = true, skipTargetMs = action.targetMs) }
            }
            is PlayerAction.UpdateSkipTarget -> _uiState.update { it.copy(skipTargetMs = action.targetMs) }
            // Jumps to the stored skip target, hides the button and restarts the controls timer.
            PlayerAction.Skip -> {
                val target = _uiState.value.skipTargetMs
                pendingPositionMs = target
                lastPositionMs = target
                _uiState.update { it.copy(currentPositionMs = target, skipButtonVisible = false) }
                p.seekTo(target)
                scheduleHide()
            }
            is GestureSeekDelta -> seekGesture(action.deltaMs, action.finished)
            is GestureBrightness -> {
                _uiState.update {
                    it.copy(
                        gestureIndicator = if (action.finished) GestureIndicator() else GestureIndicator(GestureIndicatorState.BRIGHTNESS, action.value),
                        brightness = action.value,
                    )
                }
                // The gesture is forwarded in its own coroutine. The indicator clears after 1 s
                // only if it still shows brightness, so a newer volume indicator is left alone.
                viewModelScope.launch { ForwardEventCoroutine(this@PlayerViewModel, action).run() }
                viewModelScope.launch {
                    delay(1000)
                    _uiState.update {
                        if (it.gestureIndicator.kind == GestureIndicatorState.BRIGHTNESS) it.copy(gestureIndicator = GestureIndicator()) else it
                    }
                }
            }
            is GestureVolume -> {
                _uiState.update {
                    it.copy(
                        gestureIndicator = if (action.finished) GestureIndicator() else GestureIndicator(GestureIndicatorState.VOLUME, action.value),
                        volume = action.value,
                    )
                }
                // Same pattern as brightness: forward the gesture, then clear only a volume
                // indicator after 1 s.
                viewModelScope.launch { ForwardDeviceEventCoroutine(this@PlayerViewModel, action).run() }
                viewModelScope.launch {
                    delay(1000)
                    _uiState.update {
                        if (it.gestureIndicator.kind == GestureIndicatorState.VOLUME) it.copy(gestureIndicator = GestureIndicator()) else it
                    }
                }
            }
            PlayerAction.GestureEnd -> _uiState.update { it.copy(gestureIndicator = GestureIndicator()) }
            is PlayEpisode -> playEpisode(action.episode, autoTriggered = false)
            PlayerAction.PlayNextEpisode -> {
                val episode = _uiState.value.nextEpisode
                if (episode != null) {
                    // Flagged as auto-triggered, though playEpisode treats both kinds of call the
                    // same way.
                    playEpisode(episode, autoTriggered = true)
                }
            }
            PlayerAction.PreviousEpisode -> {
                val current = _uiState.value
                // Looks for episode number minus one in the loaded list; a null current number
                // gives -1, which matches nothing.
                val episode = current.episodes.firstOrNull { it.episodeNumber == (current.request.episodeNumber ?: 0) - 1 }
                if (episode != null) playEpisode(episode, autoTriggered = false)
            }
            PlayerAction.CancelNextEpisode -> {
                nextEpisodeJob?.cancel()
                _uiState.update { it.copy(nextEpisodeCountdown = null) }
            }
            // Resumes from the saved position. The embed is reloaded with that position in its
            // URL, while native playback seeks and starts.
            PlayerAction.ResumeFromSaved -> {
                val current = _uiState.value
                val position = current.resumeChoicePositionMs
                pendingPositionMs = position
                lastPositionMs = position
                if (current.isEmbedActive) {
                    reloadEmbedAt(current, position)
                } else {
                    _uiState.update { it.copy(awaitingResumeChoice = false) }
                    p.seekTo(position)
                    p.playWhenReady = true
                }
            }
            // Same as resume but from 0, which is written to both position fields first.
            PlayerAction.StartOver -> {
                val current = _uiState.value
                pendingPositionMs = 0L
                lastPositionMs = 0L
                if (current.isEmbedActive) {
                    reloadEmbedAt(current, 0L)
                } else {
                    _uiState.update { it.copy(awaitingResumeChoice = false) }
                    p.seekTo(0L)
                    p.playWhenReady = true
                }
            }
            // An embed retry reloads the page with its counter reset; native playback restarts the
            // whole resolve.
            PlayerAction.Retry -> {
                if (_uiState.value.isEmbedActive) {
                    _uiState.update {
                        it.copy(
                            isRetrying = false,
                            retryAttempt = 0,
                            error = null,
                            errorCategory = null,
                            errorDiagnostics = "",
                            embedReloadKey = it.embedReloadKey + 1,
                            embedRetry = 0,
                        )
                    }
                } else {
                    restartResolve()
                }
            }
            PlayerAction.RetryResolve -> restartResolve()
            // Autoplay is off while the resume choice is pending. generation is incremented so a
            // running resolve cannot prepare a native source over the embed.
            PlayerAction.SwitchToWebPlayer -> {
                val request = _uiState.value.request
                val embedUrl = request.buildEmbedUrl(
                    !_uiState.value.awaitingResumeChoice,
                    pendingPositionMs,
                    endpoints.embedBaseUrl(),
                )
                if (embedUrl != null) {
                    generation++
                    embedRetryJob?.cancel()
                    prepareEmbed(
                        StreamSource(
                            id = "scena_embed_${request.mediaType.name.lowercase()}_${request.mediaId}",
                            label = "Web player",
                            url = embedUrl,
                            kind = StreamSourceKind.EMBED,
                            quality = "web",
                        ),
                    )
                }
            }
            // Ignored when the embed is no longer active, so a late load callback cannot clear
            // state for a native source.
            PlayerAction.EmbedLoaded -> _uiState.update {
                if (it.isEmbedActive) {
                    it.copy(isResolving = false, isRetrying = false, retryAttempt = 0, error = null, embedRetry = 0)
                } else {
                    it
                }
            }
            PlayerAction.EmbedFailed -> retryEmbed()
            is PipChangedEvent -> {
                // Entering picture-in-picture hides the controls and closes overlays; leaving
                // keeps controls hidden until shown again.
                val inPip = action.inPip
                _uiState.update {
                    it.copy(
                        controlsVisible = !inPip && it.controlsVisible,
                        overlay = if (inPip) OverlayState.NONE else it.overlay,
                        isInPictureInPicture = inPip,
                    )
                }
            }
            PlayerAction.UserLeaveHint -> {
                // Sends EnterPip only when picture-in-picture is allowed and the embed is not
                // active.
                if (_uiState.value.canEnterPictureInPicture && !_uiState.value.isEmbedActive) {
                    viewModelScope.launch { _events.send(EnterPip) }
                }
            }
            PlayerAction.SaveProgress -> persistProgress(true)
            // The order matters: first close an overlay, then, if locked, just show the controls,
            // and only otherwise save and exit.
            PlayerAction.BackPressed -> {
                if (_uiState.value.overlay != OverlayState.NONE) {
                    _uiState.update { it.copy(overlay = OverlayState.NONE) }
                } else if (_uiState.value.isLocked) {
                    _uiState.update { it.copy(controlsVisible = true) }
                    scheduleHide()
                } else {
                    persistProgress(true)
                    viewModelScope.launch { _events.send(ExitFullscreen) }
                }
            }
        }
    }

    /** Embed oynatımını verilen konumdan yeniden yükler (resume / start over). */
    private fun reloadEmbedAt(current: PlayerUiState, positionMs: Long) {
        // With no embed source there is nothing to reload: currentSource is kept and embedSource
        // becomes null. When the URL cannot be built the old URL is kept. The reload key still
        // grows and clears the resume prompt.
        val embed = current.embedSource
        val reloaded = if (embed != null) {
            val url = current.request.buildEmbedUrl(true, positionMs, endpoints.embedBaseUrl())
            embed.copy(url = url ?: embed.url)
        } else {
            null
        }
        _uiState.update {
            it.copy(
                currentSource = reloaded ?: it.currentSource,
                embedReloadKey = it.embedReloadKey + 1,
                awaitingResumeChoice = false,
                embedSource = reloaded,
            )
        }
    }

    fun pause() {
        // Pausing saves progress at once and keeps the controls visible by cancelling the hide
        // timer.
        player.pause()
        persistProgress(true)
        controlsJob?.cancel()
        _uiState.update { it.copy(controlsVisible = true) }
    }

    /** İzleme ilerlemesini kaydeder; force=false iken süren bir kayıt varsa atlar. */
    fun persistProgress(force: Boolean) {
        val current = _uiState.value
        // Trailers and embeds are never saved, because their position is not tracked by ExoPlayer
        // here.
        if (!current.trailer && !current.useEmbed) {
            val position = player.currentPosition.coerceAtLeast(0L)
            val duration = player.duration.coerceAtLeast(0L)
            // Nothing is saved with an unknown duration or in the first 3 s.
            if (duration > 0L && position >= 3000L) {
                // A non-forced save is skipped while an earlier save is still running; a forced
                // save always starts a new one.
                if (!force) {
                    val job = saveProgressJob
                    if (job != null && job.isActive) return
                }
                // Completed at 92% or more, e.g. 3,312,000 ms of 3,600,000 ms is exactly 0.92, so
                // it is marked.
                val completed = position.toFloat() / duration >= 0.92f
                val request = current.request
                // After onCleared viewModelScope is cancelled, so a standalone Default scope lets
                // the final save still run.
                saveProgressJob = (if (viewModelScope.isActive) viewModelScope else CoroutineScope(Dispatchers.Default)).launch {
                    saveProgress(request, position, duration)
                    if (completed) markCompleted(request.progressKey)
                }
            }
        }
    }

    fun play() {
        // Playing after the end restarts from 0, clears the countdown and cancels any
        // auto-advance.
        if (_uiState.value.isEnded) {
            pendingPositionMs = 0L
            lastPositionMs = 0L
            player.seekTo(0L)
            _uiState.update { it.copy(isEnded = false, nextEpisodeCountdown = null) }
            nextEpisodeJob?.cancel()
        }
        player.play()
        scheduleHide()
    }

    fun playEpisode(episode: Episode, autoTriggered: Boolean) {
        nextEpisodeJob?.cancel()
        persistProgress(true)

        val current = _uiState.value
        val req = current.request
        // Trimmed so an empty episode name leaves just "S1:E2".
        val title = "S${episode.seasonNumber}:E${episode.episodeNumber} ${episode.name}".trim()
        val episodeCount = current.episodes.size
        // Positional arguments: start position 0, and episode count only when the list is loaded,
        // else null.
        val nextRequest = PlaybackRequest(
            req.mediaId,
            MediaType.TV,
            req.title,
            title,
            req.posterPath,
            req.backdropPath,
            episode.stillPath,
            episode.seasonNumber,
            episode.episodeNumber,
            episode.id,
            req.imdbId,
            0L,
            episodeCount.takeIf { it > 0 },
        )
        episodeSwitched = false
        pendingPositionMs = 0
        lastPositionMs = 0
        // Must come before the new resolve so any resolve still running for the previous episode
        // drops its result.
        generation++ // invalidate in-flight resolve / UI state
        embedRetryJob?.cancel()
        watchdogJob?.cancel()
        watchdogJob = null
        watchdogFired = false
        lostBehindRetryCount = 0
        sourceRetryCount = 0
        embedRetryCount = 0
        // Stopping and clearing keeps the old episode from playing or reporting errors while the
        // new one resolves.
        player.stop()
        player.clearMediaItems()
        _uiState.update { state ->
            val upcoming = state.episodes.firstOrNull { ep -> ep.episodeNumber == episode.episodeNumber + 1 }
            state.copy(
                request = nextRequest,
                sources = emptyList(),
                currentSource = null,
                isRetrying = false,
                retryAttempt = 0,
                isEnded = false,
                currentPositionMs = 0L,
                durationMs = 0L,
                bufferedPositionMs = 0L,
                error = null,
                errorCategory = null,
                errorDiagnostics = "",
                audioTracks = emptyList(),
                subtitleTracks = emptyList(),
                overlay = OverlayState.NONE,
                nextEpisode = upcoming,
                nextEpisodeCountdown = null,
                awaitingResumeChoice = false,
                useEmbed = false,
                embedSource = null,
            )
        }
        // Resolve runs with the request written just above.
        viewModelScope.launch { resolve() }
    }

    /**
     * Three paths: offline files play through a plain data source, embeds are handed to
     * prepareEmbed, and network streams use OkHttp with headers and a retry policy.
     */
    fun prepareSource(source: StreamSource) {
        Log.w(TAG, "prepare id=${source.id} kind=${source.kind} label=${source.label}")
        val currentPlayer = player

        if (source.isOffline) {
            _uiState.update {
                it.copy(
                    currentSource = source,
                    isResolving = true,
                    isEnded = false,
                    error = null,
                    errorCategory = null,
                    errorDiagnostics = "",
                    useEmbed = false,
                    embedSource = null,
                )
            }
            // Local files use the default data source, with no request headers and the default
            // load-error policy.
            val mediaSourceFactory = DefaultMediaSourceFactory(DefaultDataSource.Factory(context))
            currentPlayer.setMediaSource(mediaSourceFactory.createMediaSource(MediaItem.Builder().setUri(Uri.parse(source.url)).build()))
            currentPlayer.prepare()
            // The seek is skipped while the resume choice is pending or the position is 0, and
            // playWhenReady stays false until the user chooses.
            if (!_uiState.value.awaitingResumeChoice && pendingPositionMs > 0) currentPlayer.seekTo(pendingPositionMs)
            currentPlayer.playWhenReady = !_uiState.value.awaitingResumeChoice
            // Polling and the watchdog start only after prepare, so they watch the new source.
            startProgressUpdates()
            armWatchdog()
            return
        }

        if (source.kind == StreamSourceKind.EMBED) {
            prepareEmbed(source)
            return
        }

        // The pin is cleared because a newly prepared stream starts in adaptive selection.
        _uiState.update {
            it.copy(
                currentSource = source,
                pinnedRenditionId = null,
                isResolving = true,
                isEnded = false,
                error = null,
                errorCategory = null,
                errorDiagnostics = "",
                useEmbed = false,
                embedSource = null,
            )
        }

        // OkHttp-backed factory so request headers (User-Agent, Referer, Origin) are applied.
        val httpFactory = OkHttpDataSource.Factory(streamClient).setDefaultRequestProperties(source.headers)
        // StreamRetryPolicy.Default decides how many load failures are retried before the player
        // reports an error.
        val mediaSourceFactory = DefaultMediaSourceFactory(DefaultDataSource.Factory(context, httpFactory))
            .setLoadErrorHandlingPolicy(StreamRetryPolicy.Default)

        val builder = MediaItem.Builder().setUri(Uri.parse(source.url))
        // Every sidecar subtitle is declared as WebVTT whatever its URL suffix.
        if (source.subtitles.isNotEmpty()) {
            builder.setSubtitleConfigurations(source.subtitles.map { sub ->
                MediaItem.SubtitleConfiguration.Builder(Uri.parse(sub.url))
                    .setMimeType(MimeTypes.TEXT_VTT)
                    .setLabel(sub.label)
                    .build()
            })
        }
        // An explicit MIME type lets HLS and DASH URLs without a telling extension pick the right
        // media source.
        when (source.kind) {
            StreamSourceKind.HLS -> builder.setMimeType(MimeTypes.APPLICATION_M3U8)
            StreamSourceKind.DASH -> builder.setMimeType(MimeTypes.APPLICATION_MPD)
            else -> Unit
        }

        // A kind whose media source module is not in the build (HLS) fails as a player error.
        val mediaSource = try { mediaSourceFactory.createMediaSource(builder.build()) } catch (e: IllegalStateException) {
            // Passed to the listener with an unsupported-container code, so this failure takes the
            // same path as a runtime player error.
            listener.onPlayerError(PlaybackException(e.message, e, PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED)); return
        }
        currentPlayer.setMediaSource(mediaSource)
        currentPlayer.prepare()
        if (!_uiState.value.awaitingResumeChoice && pendingPositionMs > 0) currentPlayer.seekTo(pendingPositionMs)
        currentPlayer.playWhenReady = !_uiState.value.awaitingResumeChoice
        startProgressUpdates()
        armWatchdog()
    }

    private fun startProgressUpdates() {
        // The previous poller is cancelled so only one updates the position.
        progressJob?.cancel()
        progressJob = viewModelScope.launch { positionPollLambda(this) }
    }

    /**
     * Embed kaynağına hazırla (iframe WebView path). Daha önce başlamış
     * ExoPlayer oynatımını durdurur; yoksa WebView ile birlikte çift ses çıkar.
     */
    fun prepareEmbed(source: StreamSource) {
        embedRetryJob?.cancel()
        watchdogJob?.cancel()
        watchdogJob = null
        val currentPlayer = player
        // ExoPlayer is paused, stopped and cleared, and its poller cancelled, so only the WebView
        // plays.
        currentPlayer.pause()
        currentPlayer.stop()
        currentPlayer.clearMediaItems()
        progressJob?.cancel()
        // Seçim beklenmiyorsa embed URL'sine konum + autoplay parametreleri eklenir.
        val embed = if (_uiState.value.awaitingResumeChoice) {
            source
        } else {
            val url = _uiState.value.request.buildEmbedUrl(true, pendingPositionMs, endpoints.embedBaseUrl())
            source.copy(url = url ?: source.url)
        }
        // Position and duration are zeroed because ExoPlayer no longer reports them; isResolving
        // stays true until EmbedLoaded.
        _uiState.update {
            it.copy(
                currentSource = embed,
                isResolving = true,
                isBuffering = false,
                isRetrying = false,
                retryAttempt = 0,
                isEnded = false,
                currentPositionMs = 0L,
                durationMs = 0L,
                bufferedPositionMs = 0L,
                error = null,
                useEmbed = true,
                embedSource = embed,
                embedRetry = 0,
            )
        }
    }

    /** Tüm retry sayaçlarını sıfırlayıp kaynak çözümünü baştan başlatır. */
    fun restartResolve() {
        // Trailers are never resolved again.
        if (_uiState.value.trailer) return
        generation++
        embedRetryJob?.cancel()
        watchdogJob?.cancel()
        watchdogJob = null
        lostBehindRetryCount = 0
        sourceRetryCount = 0
        embedRetryCount = 0
        // Clearing the flag lets this resolve fall back to the web player once more.
        webPlayerFallbackAttempted = false
        // The resolve resumes at the pending position, so both fields agree.
        lastPositionMs = pendingPositionMs
        _uiState.update {
            it.copy(
                currentSource = null,
                isResolving = true,
                isRetrying = false,
                retryAttempt = 0,
                error = null,
                errorCategory = null,
                errorDiagnostics = "",
                useEmbed = false,
                embedSource = null,
                embedRetry = 0,
            )
        }
        viewModelScope.launch { resolve() }
    }

    fun scheduleHide() {
        // Each call restarts the 4 s timer. Controls hide only if they are still visible and the
        // player is playing, so paused video keeps them.
        controlsJob?.cancel()
        controlsJob = viewModelScope.launch {
            delay(4000)
            if (_uiState.value.controlsVisible && player.isPlaying) _uiState.update { it.copy(controlsVisible = false) }
        }
    }

    fun seekTo(positionMs: Long) {
        val duration = player.duration.takeIf { it > 0L }
        // With an unknown duration only the lower bound applies, e.g. -5000 becomes 0.
        val target = positionMs.coerceIn(0L, duration ?: Long.MAX_VALUE)
        pendingPositionMs = target
        lastPositionMs = target
        player.seekTo(target)
        // Any seek clears the ended flag, so play() will not restart from 0.
        _uiState.update { it.copy(isEnded = false, currentPositionMs = target) }
        scheduleHide()
    }

    fun setTextTrack(track: TrackOption?) {
        // Null turns subtitles off by disabling the text type and dropping its overrides.
        if (track == null) {
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                    .clearOverridesOfType(C.TRACK_TYPE_TEXT),
            )
            _uiState.update { it.copy(subtitlesEnabled = false, overlay = OverlayState.NONE) }
        } else {
            // The text type is enabled before the override is added, or a disabled type would
            // ignore it.
            trackSelector.setParameters(trackSelector.buildUponParameters().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false))
            applyTrackOverride(C.TRACK_TYPE_TEXT, track)
            _uiState.update { it.copy(subtitlesEnabled = true) }
        }
    }

    fun applyTrackOverride(trackType: Int, track: TrackOption) {
        val groups = player.currentTracks.groups
        // groupIndex indexes the player's current track groups; an index from older tracks that no
        // longer exists makes this a no-op.
        val group = groups.getOrNull(track.groupIndex) ?: return
        val override = TrackSelectionOverride(group.mediaTrackGroup, listOf(track.trackIndex))
        // Existing overrides of this type are cleared first, so exactly one track of this type
        // stays pinned.
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setTrackTypeDisabled(trackType, false)
                .clearOverridesOfType(trackType)
                .addOverride(override),
        )
        _uiState.update { it.copy(overlay = OverlayState.NONE) }
    }

    fun showControls() {
        _uiState.update { it.copy(controlsVisible = true) }
        scheduleHide()
    }

    /** İlk frame watchdog'unu kurar. */
    fun armWatchdog() {
        // Any earlier watchdog is cancelled and firstFrameShown is reset before the new timeout
        // job starts with this source's timestamp.
        Log.w(TAG, "watchdog armed")
        watchdogFired = false
        watchdogArmedAt = SystemClock.elapsedRealtime()
        watchdogJob?.cancel()
        _uiState.update { it.copy(firstFrameShown = false) }
        watchdogJob = viewModelScope.launch { FirstFrameTimeoutJob(this@PlayerViewModel)(this) }
    }
}

/**
 * Log tag shared by the player messages in this file.
 */
private const val TAG = "ScenaPlayer"
