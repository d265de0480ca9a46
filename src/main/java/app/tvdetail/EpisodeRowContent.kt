/*
 * Builds one row of an episode list. The invoke call receives an item scope, an index and two
 * change values. It either skips the row or looks up the episode at that index and reads its watch
 * progress, the next unwatched episode and its download item from the current stateHolder value.
 * It then builds or reuses six click lambdas, each rebuilt only when its own inputs change, and
 * passes them with the derived values to EpisodeRowItem.
 */
package app.tvdetail

import app.shared.EpisodeCallbackLambda
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.TvDetail
import com.fentenex.cinema.domain.model.WatchProgress

class EpisodeRowContent(
    val episodes: List<Episode>,
    val ownedWeekId: List<*>,
    val onPlay: (Any?) -> Any?,
    val tvDetail: TvDetail,
    val onAction: TvDetailViewModel,
    val onProgress: (Any?, Any?, Any?, Any?) -> Any?,
    val stateHolder: W.X_2<TvDetailUiState>
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        indexValue: Any?,
        composerValue: Any?,
        changedValue: Any?
    ): Any? {
        // Each untyped argument is cast to a fixed type, so a call with any other type throws
        // ClassCastException.
        val itemScope = scope as C.c_2
        val index = (indexValue as Number).toInt()
        val composer = composerValue as W.p_2
        val changed = (changedValue as Number).toInt()
        // Change flags: bits 0x6 describe the item scope, bits 0x30 the index.
        val rawNoLongerReadyForPdf = if ((changed and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Take changed = 0x80 with f and d both false: the flags become 0x82 and then 0x92, and
        // masking with 0x93 gives 146. If composer.B() is also true, only composer.O() runs and no
        // lambdas or row are built. With changed = 0 and f true, the mask gives 0x10, so the row
        // is built.
        if (((if ((changed and 0x30) == 0) rawNoLongerReadyForPdf or (if (composer.d(index)) 32 else 16) else rawNoLongerReadyForPdf) and 0x93) == 146 && composer.B()) {
            composer.O()
        } else {
            // The index must lie inside episodes, otherwise this lookup throws.
            val episode = episodes[index]
            composer.U(-422932784)
            val size = ownedWeekId.size
            val hint: WatchProgress? = stateHolder.value.findProgressForEpisode(episode)
            val textContent: Episode? = stateHolder.value.nextUnwatchedEpisode()
            // binding is true only when a next unwatched episode exists and has this episode's id;
            // a null result gives false.
            val binding = textContent != null && textContent.id == episode.id
            val ownedSelection: DownloadItem? = stateHolder.value.downloadItemFor(episode)

            composer.U(124919699)
            // The non-short-circuit or means every comparison runs, in the same order, on each
            // pass, even after an earlier one has reported a change.
            val playKeysChanged = composer.f(onPlay) or composer.h(episode)
            val detail = tvDetail
            val playChanged = playKeysChanged or composer.h(detail) or composer.f(hint) or composer.d(size)
            var playCached = composer.K()
            val empty = W.l_2.a
            // A new play lambda is built when any key changed or the stored value is still the
            // W.l_2.a marker; otherwise the stored one is reused.
            if (playChanged || playCached === empty) {
                val created = EpisodePlayLambda(onPlay, episode, tvDetail, hint, size)
                composer.e0(created)
                playCached = created
            }
            val advanceToRange = playCached as () -> Unit
            composer.p(false)

            composer.U(124926610)
            val viewModel = onAction
            val firstEventChanged = composer.h(viewModel) or composer.h(episode)
            var firstEventCached = composer.K()
            if (firstEventChanged || firstEventCached === empty) {
                // The four event lambdas share viewModel and episode as keys and differ only in
                // the number 0 to 3 passed to EpisodeEventLambda.
                firstEventCached = EpisodeEventLambda(viewModel, episode, 0)
                composer.e0(firstEventCached)
            }
            val file = firstEventCached as () -> Unit
            composer.p(false)

            composer.U(124930410)
            val progressCallback = onProgress
            val callbackChanged = composer.f(progressCallback) or composer.h(detail) or composer.h(episode)
            var callbackCached = composer.K()
            if (callbackChanged || callbackCached === empty) {
                // Rebuilt when the progress callback, the detail or the episode changes; unlike
                // the play lambda, it does not depend on hint or list size.
                callbackCached = EpisodeCallbackLambda(progressCallback, detail, episode, 3)
                composer.e0(callbackCached)
            }
            val textRange = callbackCached as () -> Unit
            composer.p(false)

            composer.U(124937326)
            val secondEventChanged = composer.h(viewModel) or composer.h(episode)
            var secondEventCached = composer.K()
            if (secondEventChanged || secondEventCached === empty) {
                secondEventCached = EpisodeEventLambda(viewModel, episode, 1)
                composer.e0(secondEventCached)
            }
            val onSeek = secondEventCached as () -> Unit
            composer.p(false)

            composer.U(124941099)
            val thirdEventChanged = composer.h(viewModel) or composer.h(episode)
            var thirdEventCached = composer.K()
            if (thirdEventChanged || thirdEventCached === empty) {
                thirdEventCached = EpisodeEventLambda(viewModel, episode, 2)
                composer.e0(thirdEventCached)
            }
            val pageRef = thirdEventCached as () -> Unit
            composer.p(false)

            composer.U(124944845)
            val fourthEventChanged = composer.h(viewModel) or composer.h(episode)
            var fourthEventCached = composer.K()
            if (fourthEventChanged || fourthEventCached === empty) {
                fourthEventCached = EpisodeEventLambda(viewModel, episode, 3)
                composer.e0(fourthEventCached)
            }
            val onDown = fourthEventCached as () -> Unit
            composer.p(false)

            // All six lambdas share the () -> Unit type, so swapping two positional arguments
            // would wire a handler to the wrong slot without a compile error.
            EpisodeRowItem(episode, hint, ownedSelection, advanceToRange, file, textRange, null, binding, false, onSeek, pageRef, onDown, composer, 0, 0)
            composer.p(false)
        }
        return Unit
    }
}
