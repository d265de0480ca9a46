/*
 * Holds the composables that TvDetailScreenContent places as items of the TV detail list, from the
 * header down to the similar-title rows. It also holds episodeRequest, which turns an episode into
 * a PlaybackRequest. Most items read TvDetailUiState through the State the screen collects. User
 * actions go either as events to TvDetailViewModel.onEvent or through small sender objects
 * remembered per view model. Callbacks are untyped and the screen casts their arguments. A section
 * with nothing to show, such as no cast or no similar titles, returns before emitting anything, so
 * its list item stays empty.
 */
package app.tvdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.ImageUrls
import app.data.MediaFormats
import app.image.RemoteImage
import app.theme.ScenaDimens
import app.theme.ScenaShapes
import app.language.ActionDispatcher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.size
import app.common.CastRow
import app.ui.components.SectionTitle
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.SeasonSummary
import com.fentenex.cinema.domain.model.TvDetail
import common.EpisodeRow as SeasonEpisodeRow
import app.episode.ui.SeasonListItem

/** The kit of the TV detail list that TvDetailScreenContent lays out. */

/** Header: backdrop, title, year and rating, genres, the watchlist and trailer buttons, resume / play next, and the tagline. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TvDetailSection(
    tvDetail: TvDetail,
    state: State<TvDetailUiState>,
    onEpisodeClick: (Any?) -> Unit,
    onPlayVideo: (Any?, Any?, Any?, Any?) -> Unit,
    viewModel: TvDetailViewModel,
    onHeaderAction: (Any?, Any?) -> Unit,
    headerState: MutableState<Boolean>,
) {
    // The header reads state.value once at the top, so any state change recomposes the whole
    // header.
    val ui = state.value
    Column {
        RemoteImage(ImageUrls.buildLargeImageUrl(tvDetail.backdropPath), null, Modifier.fillMaxWidth().height(200.dp))
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(tvDetail.name, style = MaterialTheme.typography.headlineSmall, color = MaterialTheme.colorScheme.onBackground)
            // Blank parts are dropped before joining, so a show with a blank content rating shows
            // only the year range and rating with a single separator.
            val meta = listOf(tvDetail.yearRange, MediaFormats.formatRating(tvDetail.voteAverage), tvDetail.contentRating.orEmpty()).filter { it.isNotBlank() }
            Text(meta.joinToString(" · "), style = MaterialTheme.typography.labelMedium)
            if (ui.isOffline) Text(stringResource(R.string.tv_offline), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelMedium)
            if (ui.restrictedByParental) Text(stringResource(R.string.tv_restricted), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelMedium)
            // Each genre button passes its id and name, which the screen casts and hands to
            // onGenreClick.
            FlowRow { tvDetail.genres.forEach { g -> TextButton(onClick = { onHeaderAction(g.id, g.name) }) { Text(g.name) } } }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The watchlist button fires the code 1 sender; its label follows ui.inWatchlist.
                val toggleWatchlist = remember(viewModel) { SeasonEventSender(viewModel, 1) }
                Button(onClick = { toggleWatchlist.invoke() }) {
                    Text(stringResource(if (ui.inWatchlist) R.string.tv_in_watchlist else R.string.tv_add_to_watchlist))
                }
                tvDetail.trailer?.let { video -> TextButton(onClick = { onPlayVideo(tvDetail.id, tvDetail.name, video, tvDetail.backdropPath) }) { Text(stringResource(R.string.tv_trailer)) } }
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val resume = ui.latestProgress
                // Resume appears only for a progress entry that is not completed. A missing season
                // or episode number shows as 1 in the label: seasonNumber null and episodeNumber 3
                // formats as formatEpisode(1, 3). The request itself still carries the nulls.
                if (resume != null && !resume.completed) {
                    val code = MediaFormats.formatEpisode(resume.seasonNumber ?: 1, resume.episodeNumber ?: 1)
                    // The request resumes at positionMs and takes the episode total from the
                    // progress entry.
                    Button(onClick = {
                        onEpisodeClick(PlaybackRequest(tvDetail.id, MediaType.TV, tvDetail.name, resume.subtitle, tvDetail.posterPath, tvDetail.backdropPath, resume.stillPath, resume.seasonNumber, resume.episodeNumber, resume.episodeId, tvDetail.imdbId, resume.positionMs, resume.totalEpisodesInSeason))
                    }) { Text(stringResource(R.string.tv_resume, code)) }
                    // Clearing the resume point fires the code 2 sender.
                    val clearResume = remember(viewModel) { SeasonEventSender(viewModel, 2) }
                    TextButton(onClick = { clearResume.invoke() }) { Text(stringResource(R.string.tv_clear_resume)) }
                }
                // Play next always starts at 0 ms. Its total is the episode count of the loaded
                // detail in ui.seasons for that season number, or null while that season has no
                // detail.
                val next = ui.nextUnwatchedEpisode()
                if (next != null) {
                    Button(onClick = { onEpisodeClick(episodeRequest(tvDetail, next, 0L, ui.seasons[next.seasonNumber]?.detail?.episodes?.size)) }) {
                        Text(stringResource(R.string.tv_play_next, MediaFormats.formatEpisode(next.seasonNumber, next.episodeNumber)))
                    }
                }
            }
            // The tagline opens the overview below it in full.
            if (tvDetail.tagline.isNotBlank()) {
                // Each tap flips the screen-owned headerState between true and false.
                Text(tvDetail.tagline, Modifier.clickable { headerState.value = !headerState.value }, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** Overview and the show's creators. */
@Composable
internal fun MediaSectionContent(dimens: ScenaDimens, tvDetail: TvDetail, onPersonClick: (Any?) -> Unit) {
    Column(Modifier.padding(horizontal = dimens.screenPadding)) {
        // ExpandableText shows at most four lines of the overview while collapsed.
        app.widgets.ExpandableText(tvDetail.overview, collapsedMaxLines = 4)
        if (tvDetail.createdBy.isNotEmpty()) {
            Spacer(Modifier.height(dimens.spacingSmall))
            Text(stringResource(R.string.tv_created_by), style = MaterialTheme.typography.labelMedium)
            // Each creator's name passes that person's id, not the creator object, to
            // onPersonClick.
            tvDetail.createdBy.forEach { c -> Text(c.name, Modifier.clickable { onPersonClick(c.id) }.padding(vertical = 2.dp), color = MaterialTheme.colorScheme.primary) }
        }
    }
}

/** "Seasons" and the episode list's controls: filter, sort, hide watched and search. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SeasonsHeading(dimens: ScenaDimens, tvDetail: TvDetail, state: State<TvDetailUiState>, viewModel: TvDetailViewModel) {
    val ui = state.value
    Column(Modifier.padding(top = dimens.sectionSpacing)) {
        SectionTitle(stringResource(R.string.tv_seasons))
        FlowRow(Modifier.padding(horizontal = dimens.screenPadding)) {
            // One button per filter value, checked when it equals ui.filter. Filters build
            // ActionDispatcher with code 13 and sorts with code 14. Each is remembered per view
            // model and value, so recomposition reuses the same click handler.
            TvDetailFilter.entries.forEach { f -> OptionButton(stringResource(filterLabel(f)), ui.filter == f, remember(viewModel, f) { ActionDispatcher(viewModel, f, 13) }) }
        }
        FlowRow(Modifier.padding(horizontal = dimens.screenPadding)) {
            TvDetailSort.entries.forEach { s -> OptionButton(stringResource(sortLabel(s)), ui.sort == s, remember(viewModel, s) { ActionDispatcher(viewModel, s, 14) }) }
            // Hide watched sends ToggleHideWatched directly, and its check follows ui.hideWatched.
            OptionButton(stringResource(R.string.season_hide_watched), ui.hideWatched) { viewModel.onEvent(ToggleHideWatched) }
        }
        // The field always shows ui.query and hands each edit to the code 1 EpisodeActionHandler.
        // Typed text therefore appears only once the state carries it back.
        OutlinedTextField(
            ui.query,
            remember(viewModel) { EpisodeActionHandler(viewModel, 1) },
            Modifier.fillMaxWidth().padding(horizontal = dimens.screenPadding),
            label = { Text(stringResource(R.string.season_search_episodes)) },
            singleLine = true,
        )
    }
}

/** One choice of the episode controls; the chosen one carries a check. */
@Composable
private fun OptionButton(label: String, selected: Boolean, onClick: () -> Any?) {
    // The wrapper drops onClick's return value, since the button needs a Unit callback.
    TextButton(onClick = { onClick() }) {
        if (selected) Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.padding(end = 4.dp).size(16.dp))
        Text(label)
    }
}

/**
 * Maps each filter to the string its button shows. The when has no else branch, so a new filter
 * value fails to compile until it gets a label.
 */
internal fun filterLabel(filter: TvDetailFilter): Int = when (filter) {
    TvDetailFilter.ALL -> R.string.episode_double_tap_none
    TvDetailFilter.UNWATCHED -> R.string.episode_double_tap_pause
    TvDetailFilter.AIRED -> R.string.episode_double_tap_forward
    TvDetailFilter.DOWNLOADED -> R.string.episode_double_tap_seek
}

/**
 * The same mapping for the two sort values.
 */
internal fun sortLabel(sort: TvDetailSort): Int = when (sort) {
    TvDetailSort.DEFAULT -> R.string.episode_scroll_left_to_right
    TvDetailSort.TITLE -> R.string.episode_scroll_right_to_left
}

/** One season's card: its watched fraction over its episode count, selected when it is the expanded season. */
@Composable
internal fun SeasonHeader(
    season: SeasonSummary,
    seasonUi: SeasonUiState,
    viewModel: TvDetailViewModel,
    onSeasonAction: (Any?, Any?, Any?) -> Unit,
    tvDetail: TvDetail,
) {
    // The card collects the view model's state itself instead of taking the screen's State, so
    // every season card recomposes on any state change.
    val ui by viewModel.state.collectAsState()
    // Counts completed progress entries of this season. For example, 3 completed of episodeCount
    // 10 gives 0.3. An episodeCount of 0 yields 0 instead of a NaN or infinite fraction.
    val watched = ui.progressByKey.values.count { it.seasonNumber == season.seasonNumber && it.completed }
    val progress = if (season.episodeCount > 0) watched.toFloat() / season.episodeCount else 0f
    // The card is marked selected when this season's UI state is expanded.
    SeasonListItem(season, SeasonCardState(progress, seasonUi.expanded), viewModel, onSeasonAction, tvDetail)
}

/** A season that failed to load, with its retry. */
@Composable
internal fun ErrorItem(dimens: ScenaDimens, viewModel: TvDetailViewModel, season: SeasonSummary) {
    Column(Modifier.fillMaxWidth().padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall)) {
        Text(stringResource(R.string.season_load_failed), color = MaterialTheme.colorScheme.error)
        // Retry carries the season number so the view model knows which season's load to repeat.
        TextButton(onClick = { viewModel.onEvent(RetrySeason(season.seasonNumber)) }) { Text(stringResource(R.string.retry)) }
    }
}

/** A placeholder row while a season loads. */
@Composable
internal fun LoadingItem(dimens: ScenaDimens) {
    // A fixed 56 dp box in the listItem shape stands in for a row until the season's episodes
    // arrive.
    Box(
        Modifier.fillMaxWidth().padding(horizontal = dimens.screenPadding, vertical = dimens.spacingExtraSmall).height(56.dp)
            .clip(ScenaShapes.listItem).background(MaterialTheme.colorScheme.surfaceVariant),
    )
}

/** Shown in place of the episodes when the filter, search or hide-watched leaves none. */
@Composable
internal fun EmptySeason(dimens: ScenaDimens) {
    Text(stringResource(R.string.season_no_episodes), Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingMedium), style = MaterialTheme.typography.bodyMedium)
}

/** One episode of an expanded season: plays from its progress, opens its detail, and sends the row's actions. */
@Composable
internal fun EpisodeRow(
    episode: Episode,
    episodes: List<Episode>,
    onEpisodeClick: (Any?) -> Unit,
    tvDetail: TvDetail,
    viewModel: TvDetailViewModel,
    onEpisodeAction: (Any?, Any?, Any?, Any?) -> Unit,
    state: State<TvDetailUiState>,
) {
    val progress = state.value.progressFor(episode)
    val next = state.value.nextUnwatchedEpisode()
    // Only the next unwatched episode, matched by id, is marked.
    val isNext = next != null && next.id == episode.id
    // A tap plays from the saved position only when progress exists and is not completed. For
    // example, positionMs 120000 on an unfinished episode starts there, while a completed one
    // starts at 0. The total is the size of the passed episodes list. The remaining lambdas send
    // DownloadEpisode, the detail action, MarkWatched, MarkUpTo and AddToQueue for this episode.
    SeasonEpisodeRow(
        episode,
        progress,
        state.value.downloadItemFor(episode),
        { onEpisodeClick(episodeRequest(tvDetail, episode, if (progress != null && !progress.completed) progress.positionMs else 0L, episodes.size)) },
        { viewModel.onEvent(DownloadEpisode(episode)) },
        { onEpisodeAction(tvDetail.id, episode.seasonNumber, episode.episodeNumber, tvDetail.name) },
        null,
        isNext,
        false,
        { viewModel.onEvent(MarkWatched(episode)) },
        { viewModel.onEvent(MarkUpTo(episode)) },
        { viewModel.onEvent(AddToQueue(episode)) },
    )
}

/**
 * The subtitle joins codes and name, so season 2, episode 5 named Pilot gives "S2:E5 Pilot". trim
 * drops the trailing space when the name is blank.
 */
internal fun episodeRequest(tvDetail: TvDetail, episode: Episode, startMs: Long, total: Int?): PlaybackRequest = PlaybackRequest(
    tvDetail.id, MediaType.TV, tvDetail.name, "S${episode.seasonNumber}:E${episode.episodeNumber} ${episode.name}".trim(), tvDetail.posterPath,
    tvDetail.backdropPath, episode.stillPath, episode.seasonNumber, episode.episodeNumber, episode.id, tvDetail.imdbId, startMs, total,
)

@Composable
internal fun Divider(dimens: ScenaDimens) {
    // Colour comes from app.style.scenaColors().divider rather than the material scheme; thickness
    // and padding come from dimens.
    HorizontalDivider(Modifier.padding(horizontal = dimens.screenPadding), thickness = dimens.dividerThickness, color = app.style.scenaColors().divider)
}

/** The cast: the cast row of MediaItemContent kind 1 cards, each opening the person. */
@Composable
internal fun CastSection(dimens: ScenaDimens, tvDetail: TvDetail, onPersonClick: (Any?) -> Unit) {
    // Returning early leaves out the section's top padding too when there is no cast.
    if (tvDetail.cast.isEmpty()) return
    Column(Modifier.padding(top = dimens.sectionSpacing)) { CastRow(stringResource(R.string.tv_cast), tvDetail.cast, onPersonClick) }
}

@Composable
internal fun LazyItemScope.SimilarSection(tvDetail: TvDetail, dimens: ScenaDimens, onMediaClick: (Any?) -> Unit) {
    if (tvDetail.similar.isEmpty()) return
    // mediaItems reports only an id, so the title is looked up again in the similar list. first
    // needs that id to be present, which holds because the row is built from this same list.
    MediaRowSection(stringResource(R.string.tv_similar), tvDetail.similar, { id -> onMediaClick(tvDetail.similar.first { it.id == id }) }, dimens)
}

@Composable
internal fun LazyItemScope.RecommendationsSection(tvDetail: TvDetail, dimens: ScenaDimens, onMediaClick: (Any?) -> Unit) {
    if (tvDetail.recommendations.isEmpty()) return
    // The same id lookup, run against the recommendations list.
    MediaRowSection(stringResource(R.string.tv_recommendations), tvDetail.recommendations, { id -> onMediaClick(tvDetail.recommendations.first { it.id == id }) }, dimens)
}
