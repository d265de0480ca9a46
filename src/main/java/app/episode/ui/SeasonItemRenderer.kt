/*
 * Compose pieces for the season screens and the player. SeasonDetailHeader reads the season UI
 * state through a State, derives progress, counts and the resume episode from it, and sends play
 * and mark-all actions out through a callback and the view model. SeasonListItem forwards a card's
 * select and open events. NextEpisodeOverlay turns the player's countdown into a title and a
 * filling bar. StreamProviderItem derives a selected flag from the player's current source. None
 * of these composables remembers state of its own; each recomposition reads only its arguments and
 * composition locals.
 */
package app.episode.ui

import app.settings3.LocalAppearanceSettings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.MetaDotSeparator as DotSeparator
import app.ui.components.ScenaPrimaryButton as PrimaryButton
import app.ui.components.ScenaSecondaryButton as SecondaryButton
import app.data.MediaFormats as Formatters
import app.data.ImageUrls
import app.image.RemoteImage
import app.image.WatchedIcon
import app.data.ImageSize
import app.player.PlayerUiState
import app.player.ProviderOption
import app.progress.ProgressBar
import app.seasons.SeasonCard
import app.style.UnwatchedIcon
import app.style.scenaColors
import app.theme.AppTextStyles
import app.theme.LocalScenaExtendedColors as LocalScenaColors
import app.theme.ScenaDimens
import app.theme.ScenaShapes
import app.tvdetail.SeasonCardState
import app.tvdetail.TvDetailViewModel
import app.widgets.ExpandableText
import app.widgets.PlayButton
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.SeasonDetail
import com.fentenex.cinema.domain.model.SeasonSummary
import com.fentenex.cinema.domain.model.StreamProvider
import com.fentenex.cinema.domain.model.TvDetail

import java.util.Locale
import com.fentenex.cinema.R

/** Header of the season detail list: poster, titles, watch progress, actions and overview. */
@Composable
fun SeasonDetailHeader(
    dimens: ScenaDimens,
    season: SeasonDetail,
    uiState: State<SeasonDetailUiState>,
    viewModel: DetailViewModel,
    onPlayEpisode: (Episode) -> Unit,
) {
    Row(modifier = Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingMedium)) {
        // Fall back to the show's poster when the season has none
        val posterPath = season.posterPath ?: uiState.value.show?.posterPath
        // When both the season and the show lack a poster, posterPath is still null here and is
        // passed unchanged to buildImageUrl.
        RemoteImage(
            ImageUrls.buildImageUrl(posterPath),
            stringResource(R.string.season_poster_description, uiState.value.showName),
            Modifier.size(dimens.posterWidth, dimens.posterHeight).clip(ScenaShapes.poster),
            size = ImageSize.POSTER,
        )
        Spacer(Modifier.width(dimens.spacingLarge))
        // weight(1f) gives the text column whatever width is left after the fixed-size poster and
        // spacer.
        Column(modifier = Modifier.weight(1f)) {
            // Kept to one ellipsized line so a long show name cannot push the season title and
            // metadata down.
            Text(
                uiState.value.showName,
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
            Text(
                season.name,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.height(dimens.spacingSmall))
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.season_episode_count, season.episodes.size),
                    color = scenaColors().mutedText,
                    style = MaterialTheme.typography.labelMedium,
                )
                // Year and runtime each bring their own dot separator, so a separator appears only
                // between items that are shown and never dangles at the end.
                if (season.year.isNotBlank()) {
                    DotSeparator()
                    Text(
                        season.year,
                        color = scenaColors().mutedText,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                // Runtime appears only when it is positive and the appearance setting enables it,
                // so a zero total never renders a zero-length duration.
                if (season.totalRuntime > 0 && LocalAppearanceSettings.current.showRuntime) {
                    DotSeparator()
                    Text(
                        Formatters.formatMinutes(season.totalRuntime),
                        color = scenaColors().mutedText,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            Spacer(Modifier.height(dimens.spacingMedium))
            // The empty check keeps the fraction from becoming 0/0, which is NaN in float
            // division. With 3 of 10 episodes completed the bar gets 0.3.
            ProgressBar(
                if (season.episodes.isEmpty()) 0f
                else uiState.value.completedEpisodeCount().toFloat() / season.episodes.size,
                Modifier.fillMaxWidth().height(dimens.progressBarHeight).clip(ScenaShapes.progressBar),
            )
            Spacer(Modifier.height(dimens.spacingExtraSmall))
            val watched = uiState.value.completedEpisodeCount()
            val total = season.episodes.size
            // Lowercasing with Locale.ROOT keeps the result independent of the device locale. With
            // the example above the line reads "3 / 10  watched", with two spaces before the
            // label.
            val watchedLabel = stringResource(R.string.collection_watched).lowercase(Locale.ROOT)
            Text(
                "$watched / $total  $watchedLabel",
                color = scenaColors().mutedText,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
    // The action row holds an optional play button and the mark-all-watched button.
    Row(
        modifier = Modifier.padding(horizontal = dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
    ) {
        // resumeEpisode may return null. The mark-all button is then the only weighted child, so
        // it fills the row. With both buttons present, play takes 1/1.8 (about 56%) of the free
        // width and mark-all takes 0.8/1.8.
        val nextEpisode = uiState.value.resumeEpisode()
        if (nextEpisode != null) {
            // The label joins "Play" and the episode code with two spaces. The click lambda
            // captures this nextEpisode, so playback starts on the episode that was shown at
            // composition time.
            PlayButton(
                stringResource(R.string.action_play) + "  " +
                    stringResource(R.string.episode_code, nextEpisode.seasonNumber, nextEpisode.episodeNumber),
                { onPlayEpisode(nextEpisode) },
                Modifier.weight(1f),
            )
        }
        SecondaryButton(
            text = stringResource(R.string.action_mark_all_watched),
            onClick = { viewModel.markAllWatched() },
            modifier = Modifier.weight(0.8f),
            icon = WatchedIcon,
        )
    }
    Spacer(Modifier.height(dimens.spacingSmall))
    // Mark-all-unwatched sits in its own row and, as the sole weighted child, spans the full
    // padded width.
    Row(
        modifier = Modifier.padding(horizontal = dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
    ) {
        SecondaryButton(
            text = stringResource(R.string.action_mark_all_unwatched),
            onClick = { viewModel.markAllUnwatched() },
            modifier = Modifier.weight(1f),
            icon = UnwatchedIcon,
        )
    }
    // The overview block and its spacer are skipped entirely for a blank overview. Otherwise the
    // text starts collapsed to three lines.
    if (season.overview.isNotBlank()) {
        Spacer(Modifier.height(dimens.spacingLarge))
        ExpandableText(
            season.overview,
            Modifier.padding(horizontal = dimens.screenPadding),
            collapsedMaxLines = 3,
        )
    }
    // The divider always closes the header, whether or not an overview was shown.
    Spacer(Modifier.height(dimens.spacingLarge))
    HorizontalDivider(thickness = dimens.dividerThickness, color = scenaColors().divider)
}

/** One season card in the TV detail season list. */
@Composable
fun SeasonListItem(
    season: SeasonSummary,
    state: SeasonCardState,
    viewModel: TvDetailViewModel,
    onOpenSeason: (TvDetail, SeasonSummary, TvDetailViewModel) -> Unit,
    tvDetail: TvDetail,
) {
    // The first lambda only changes the selection in the view model. The second hands tvDetail,
    // the season and the same view model to onOpenSeason.
    SeasonCard(
        season,
        state.progress,
        state.isSelected,
        { viewModel.selectSeason(season) },
        { onOpenSeason(tvDetail, season, viewModel) },
    )
}

/** Panel announcing the next episode, with an optional auto-play countdown. */
@Composable
fun NextEpisodeOverlay(
    dimens: ScenaDimens,
    state: PlayerUiState,
    episode: Episode,
    onPlayNow: () -> Unit,
    onCancel: () -> Unit,
) {
    // The panel is fixed at 300dp wide. clip comes before background so that the fill follows the
    // panel shape.
    Column(
        modifier = Modifier
            .width(300.dp)
            .clip(ScenaShapes.overlayPanel)
            .background(LocalScenaColors.current.panelBackground)
            .padding(dimens.spacingLarge),
    ) {
        // A non-null countdown is formatted into the title. Otherwise the generic up-next string
        // is used.
        val title = state.nextEpisodeCountdown?.let { stringResource(R.string.next_episode_countdown, it) }
            ?: stringResource(R.string.up_next)
        Text(
            title,
            color = MaterialTheme.colorScheme.primary,
            style = AppTextStyles.overlayTitle,
        )
        Spacer(Modifier.height(dimens.spacingExtraSmall))
        // The episode code and name are joined with two spaces in white and capped at two lines.
        Text(
            stringResource(R.string.episode_code, episode.seasonNumber, episode.episodeNumber) + "  " + episode.name,
            color = Color.White,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(dimens.spacingMedium))
        val countdown = state.nextEpisodeCountdown
        if (countdown != null) {
            // The bar fills up as the countdown runs down
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .clip(ScenaShapes.countdownBar)
                    .background(LocalScenaColors.current.trackBackground),
            ) {
                // The filled width is 1 − countdown/10, clamped. Countdown 7 gives 0.3, countdown
                // 0 gives a full bar, and 10 or more gives an empty bar. Negative values clamp to
                // full.
                Box(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(1f - (countdown / 10f).coerceIn(0f, 1f))
                        .background(MaterialTheme.colorScheme.primary),
                )
            }
            Spacer(Modifier.height(dimens.spacingMedium))
        }
        // Equal weights split the row evenly between play and cancel after the spacing.
        Row(horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall)) {
            PrimaryButton(stringResource(R.string.action_play), onPlayNow, Modifier.weight(1f))
            SecondaryButton(
                text = stringResource(R.string.action_cancel),
                onClick = onCancel,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/** One stream provider entry in the source picker. */
@Composable
fun StreamProviderItem(
    state: PlayerUiState,
    provider: StreamProvider,
    title: String,
    subtitle: String,
    onSelectProvider: (StreamProvider) -> Unit,
) {
    // All five conditions must hold for the entry to count as selected. For example, with
    // providerIndex 2, a non-empty url and no rendition on either side, provider 2 is selected.
    // The same provider is not selected if the url is empty or any rendition is pinned.
    val source = state.currentSource
    // Selected when this provider is playing and no specific rendition was chosen
    val isSelected = source != null && source.providerIndex == provider.index && source.url.isNotEmpty() &&
        state.currentSource?.renditionId == null && state.pinnedRenditionId == null
    // Tapping passes this provider to onSelectProvider. The selected flag is only displayed here
    // and is never changed locally.
    ProviderOption(title, subtitle, isSelected, { onSelectProvider(provider) })
}
