/*
 * Fills a lazy list with the whole show page in a fixed order: header, overview, seasons heading,
 * one block per season, then cast, videos, similar titles, recommendations, images and facts. Each
 * season block is a header row, body rows only when expanded, and a divider. Episode rows come
 * from one read of the UI state that hides, filters, searches and sorts them.
 */
package app.tvdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.data.MediaFormats
import app.theme.ScenaDimens as DimensionDefaults
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.SeasonSummary
import com.fentenex.cinema.domain.model.TvDetail

internal class TvDetailScreenContent(
    val tvDetail: TvDetail,
    val state: State<TvDetailUiState>,
    val onEpisodeClick: (Any?) -> Unit,
    val onPlayVideo: (Any?, Any?, Any?, Any?) -> Unit,
    val viewModel: TvDetailViewModel,
    val onHeaderAction: (Any?, Any?) -> Unit,
    val headerState: MutableState<Boolean>,
    val dimens: DimensionDefaults,
    val onPersonClick: (Any?) -> Unit,
    val onSeasonAction: (Any?, Any?, Any?) -> Unit,
    val onEpisodeAction: (Any?, Any?, Any?, Any?) -> Unit,
    val onMediaClick: (Any?) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Every key here is a fixed name or is built from a season number or episode id, so Compose
     * can keep item state across recompositions; keys must stay unique.
     */
    override fun invoke(lazyScope: LazyListScope) {
        lazyScope.item(key = "header") {
            TvDetailSection(tvDetail, state, onEpisodeClick, onPlayVideo, viewModel, onHeaderAction, headerState)
        }
        lazyScope.item(key = "overview") { MediaSectionContent(dimens, tvDetail, onPersonClick) }

        lazyScope.item(key = "seasons_header") {
            SeasonsHeading(
                dimens,
                tvDetail,
                state,
                viewModel,
            )
        }

        // Specials (season 0) go after the regular seasons
        val seasons: List<SeasonSummary> = tvDetail.seasons.sortedWith(
            compareBy<SeasonSummary>({ it.seasonNumber == 0 }, { it.seasonNumber }),
        )
        // Sorting on (isSpecial, number) puts false first, so seasons 0, 2, 1 come out as 1, 2, 0.
        for (season in seasons) {
            val seasonKey = season.seasonNumber
            // A season with no stored UI state yet gets a fresh SeasonUiState carrying only its
            // number.
            val seasonUi = state.value.seasons[seasonKey] ?: SeasonUiState(seasonNumber = seasonKey)

            lazyScope.item(key = "season_${seasonKey}") {
                SeasonHeader(
                    season = season,
                    seasonUi = seasonUi,
                    viewModel = viewModel,
                    onSeasonAction = onSeasonAction,
                    tvDetail = tvDetail,
                )
            }

            // Collapsed seasons add no body rows; when expanded, an error takes precedence over
            // loading, and loading (detail still null) shows three placeholder rows.
            if (seasonUi.expanded) {
                if (seasonUi.error != null) {
                    lazyScope.item(key = "season_error_${seasonKey}") {
                        ErrorItem(dimens, viewModel, season)
                    }
                } else if (seasonUi.detail == null) {
                    // Placeholder rows while the season is loading
                    lazyScope.items(count = 3, key = { index -> "season_loading_${seasonKey}_$index" }) {
                        LoadingItem(dimens)
                    }
                } else {
                    // The episode pipeline reads one snapshot of the state, so hiding, filtering,
                    // search and sort all see the same values.
                    val snap: TvDetailUiState = state.value
                    val seasonDetail: SeasonUiState? = snap.seasons[seasonKey]
                    val allEpisodes: List<Episode> = seasonDetail?.detail?.episodes ?: emptyList()

                    // Steps run in order: hide completed episodes if hideWatched is set, apply the
                    // filter, match the query, then sort; an episode with no progress counts as
                    // not completed.
                    val filtered: List<Episode> = allEpisodes.let {
                        if (snap.hideWatched) it.filter { ep -> snap.progressFor(ep)?.completed != true } else it
                    }.let { eps ->
                        when (snap.filter) {
                            TvDetailFilter.ALL -> eps
                            // UNWATCHED also drops episodes that have not aired, so an upcoming
                            // episode with no progress is hidden.
                            TvDetailFilter.UNWATCHED -> eps.filter { ep -> ep.hasAired && snap.progressFor(ep)?.completed != true }
                            TvDetailFilter.AIRED -> eps.filter { it.hasAired }
                            TvDetailFilter.DOWNLOADED -> eps.filter { ep -> snap.downloadItemFor(ep)?.isCompleted == true }
                        }
                    }.let { eps ->
                        val query = snap.query.trim().toString()
                        // A query that is empty after trimming keeps every episode; otherwise "3"
                        // matches episode 3 exactly, plus any name, overview or formatted code
                        // containing 3, ignoring case.
                        if (query.isEmpty()) eps
                        else eps.filter { ep ->
                            ep.name.contains(query, true) ||
                                ep.overview.contains(query, true) ||
                                ep.episodeNumber.toString() == query ||
                                MediaFormats.formatEpisode(ep.seasonNumber, ep.episodeNumber).contains(query, true)
                        }
                    }.let { eps ->
                        when (snap.sort) {
                            TvDetailSort.DEFAULT -> eps
                            // Sorting by name uses plain String order, which is case-sensitive,
                            // and sortedBy is stable, so ties keep their prior order.
                            TvDetailSort.TITLE -> eps.sortedBy { it.name }
                        }
                    }

                    val showEmpty: Boolean = filtered.isEmpty()
                    if (showEmpty) {
                        lazyScope.item(key = "season_empty_${seasonKey}") { EmptySeason(dimens) }
                    }

                    // Episode ids serve as keys across the whole list, so they must not repeat,
                    // because Compose rejects duplicate keys; each row also gets the full filtered
                    // list.
                    lazyScope.items(filtered, key = { it.id }) { episode ->
                        EpisodeRow(
                            episode = episode,
                            episodes = filtered,
                            onEpisodeClick = onEpisodeClick,
                            tvDetail = tvDetail,
                            viewModel = viewModel,
                            onEpisodeAction = onEpisodeAction,
                            state = state,
                        )
                    }
                }
            }

            // Every season gets a divider, expanded or not.
            lazyScope.item(key = "season_divider_${seasonKey}") { Divider(dimens) }
        }

        lazyScope.item(key = "cast") {
            CastSection(
                dimens = dimens,
                tvDetail = tvDetail,
                onPersonClick = onPersonClick,
            )
        }
        lazyScope.item(key = "videos") { TvVideosRow(tvDetail, dimens, onPlayVideo) }
        lazyScope.item(key = "similar") {
            SimilarSection(
                tvDetail = tvDetail,
                dimens = dimens,
                onMediaClick = onMediaClick,
            )
        }
        lazyScope.item(key = "recommendations") {
            RecommendationsSection(
                tvDetail = tvDetail,
                dimens = dimens,
                onMediaClick = onMediaClick,
            )
        }
        // Images come before facts; the constructor argument order is what picks each section.
        val images = TvDetailInfoItem(tvDetail, dimens)
        lazyScope.item(key = "images") { images.Content() }
        val facts = TvDetailInfoItem(dimens, tvDetail)
        lazyScope.item(key = "facts") { facts.Content() }
    }
}
