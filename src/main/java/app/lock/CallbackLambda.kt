/*
 * Runs one of several no-argument actions, selected by `$case`, that read the current value of
 * `$state` when invoked (not when built) and hand it, or something derived from it, to
 * `$callback`. Cases 0, 2 and the fallback forward a String unchanged, case 1 forwards one only
 * when it is complete, and case 3 forwards BrowseFilters. Cases 4 to 6 build an optional playback
 * request. Nothing checks that case, state type and callback type match; `$state.value` must hold
 * the type its case casts to.
 */
package app.lock

import androidx.compose.runtime.State as MutableState
import app.download2.BrowseFilters
import app.episodedetail.EpisodeDetailUiState
import app.episodedetail.EpisodePlayback

/**
 * The three fields are fixed at construction; because only `$state` is read inside invoke(),
 * repeated calls see the latest state value.
 */
class CallbackLambda(private val `$case`: Int, private val `$state`: MutableState<*>, private val `$callback`: Function1<*, *>) : Function0<Unit> {

    override fun invoke() {
        when (`$case`) {
            0 -> {
                (`$callback` as kotlin.jvm.functions.Function1<kotlin.String, Unit>).invoke((`$state`.value as String))
            }
            1 -> {
                // Only submits a complete four-character entry
                if ((`$state`.value as String).length == 4) {
                    (`$callback` as kotlin.jvm.functions.Function1<kotlin.String, Unit>).invoke((`$state`.value as String))
                }
            }
            2 -> {
                (`$callback` as kotlin.jvm.functions.Function1<kotlin.String, Unit>).invoke((`$state`.value as String))
            }
            3 -> {
                (`$callback` as kotlin.jvm.functions.Function1<BrowseFilters, Unit>).invoke((`$state`.value as BrowseFilters))
            }
            4 -> {
                val `$state$delegate` = `$state`
                // Resumes from saved progress: if hasResumableProgress() is true and positionMs is
                // 90000, the request starts at 90000, otherwise at 0. The `!!` depends on progress
                // being non-null whenever that check passes. The callback runs only if
                // playbackRequest returns non-null.
                EpisodePlayback.playbackRequest(`$state$delegate`, if ((`$state`.value as EpisodeDetailUiState).hasResumableProgress()) (`$state`.value as EpisodeDetailUiState).progress!!.positionMs else 0L)?.let(`$callback` as (com.fentenex.cinema.domain.model.PlaybackRequest) -> kotlin.Unit)
            }
            5 -> {
                val `$state$delegate` = `$state`
                // Identical to case 4: resumes from saved progress when available and skips the
                // callback on a null request.
                EpisodePlayback.playbackRequest(`$state$delegate`, if ((`$state`.value as EpisodeDetailUiState).hasResumableProgress()) (`$state`.value as EpisodeDetailUiState).progress!!.positionMs else 0L)?.let(`$callback` as (com.fentenex.cinema.domain.model.PlaybackRequest) -> kotlin.Unit)
            }
            6 -> {
                val `$state$delegate` = `$state`
                // Always starts from position 0 and ignores any saved progress.
                EpisodePlayback.playbackRequest(`$state$delegate`, 0L)?.let(`$callback` as (com.fentenex.cinema.domain.model.PlaybackRequest) -> kotlin.Unit)
            }
            else -> {
                (`$callback` as kotlin.jvm.functions.Function1<kotlin.String, Unit>).invoke((`$state`.value as String))
            }
        }
    }
}
