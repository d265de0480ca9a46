/*
 * Renders a collection's detail screen from the view model's state, plus a film card with rank,
 * poster, title, year, rating and overview. CollectionDetailScreen collects the UI state and shows
 * one of three things: a loader, an error with a retry, or a lazy list. The list holds the
 * collection name, the overview block from CollectionOverviewItem, and one row per part built by
 * CreditsListContent. A back button is always drawn over whichever of these is showing. The same
 * State object, not a snapshot of it, goes to the overview item and the part rows, so they read
 * the current state themselves.
 */
package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.LocalScenaExtendedColors
import app.ui.components.SectionTitle
import collectiondetail.CollectionDetailUiState
import collectiondetail.CollectionDetailViewModel
import collectiondetail.CreditsListContent
import com.fentenex.cinema.domain.model.CollectionDetail
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.WatchProgress
import components.ErrorState
import components.FullPageLoader
import components.OverlayIconButton
import icons.backIcon
import components.PosterImage as TmdbImage
import components.ImageType
import app.theme.ScenaShapes as AppShapes
import app.theme.AppTextStyles
import app.theme.LocalDimens
import ui.appColors
import ui.appDimens
import ui.completedIcon
import app.data.MediaFormats as DateUtils
import app.data.ImageUrls as TmdbConfig
import androidx.compose.material3.LinearProgressIndicator as ProgressBar
import widgets.RatingBadge
import java.util.Date
import com.fentenex.cinema.R

// The collection screen and its film card: the app's own pieces of MovieScreens.kt, moved here
// unchanged (the rest of that merged class is library code and stays out).

        @Composable
        fun CollectionDetailScreen(
            onBack: () -> Unit,
            onMediaClick: (Media) -> Unit,
            viewModel: CollectionDetailViewModel = hiltViewModel(),
        ) {
            // The State wrapper is kept rather than its value, so the overview item and part rows
            // below can read the current state on their own. Collection pauses while the screen's
            // lifecycle is below started.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            val dimens = LocalDimens.current
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape)) {
                // These are copied into locals so the when branches can smart-cast them to
                // non-null; uiState.value is a getter and could not be smart-cast directly.
                val error = uiState.value.error
                val collection = uiState.value.collection
                // Loading wins over error, and error wins over data. With none of the three, only
                // the back button shows.
                when {
                    uiState.value.isLoading -> FullPageLoader()
                    // Tapping retry only calls the view model; the screen keeps no retry state of
                    // its own.
                    error != null -> ErrorState(error, onRetry = { viewModel.retry() })
                    // The bottom content padding adds space after the last part row; nothing is
                    // added above the name.
                    collection != null -> LazyColumn(contentPadding = PaddingValues(bottom = dimens.bottomPadding)) {
                        item {
                            Text(
                                collection.name,
                                modifier = Modifier.padding(
                                    horizontal = dimens.screenPadding,
                                    vertical = dimens.spaceSmall,
                                ),
                                style = MaterialTheme.typography.headlineSmall,
                            )
                        }
                        // The expandable overview, the watched count and bar, and the films' heading.
                        item { CollectionOverviewItem(uiState, dimens, collection) }
                        // Rows are addressed by index with no key, so they are identified by
                        // position. CreditsListContent returns an item function, which is called
                        // at once with this item scope and the index. The click lambda casts its
                        // argument to Media, so any other type passed to it throws
                        // ClassCastException.
                        items(collection.parts.size) { index ->
                            CreditsListContent(0, collection.parts, { onMediaClick(it as Media) }, uiState)(this, index)
                        }
                    }
                    else -> {}
                }
                // Drawn after the content so it sits on top, and shown in every state.
                OverlayIconButton(
                    backIcon(),
                    stringResource(R.string.collection_back),
                    onBack,
                    Modifier.align(Alignment.TopStart).statusBarsPadding().padding(dimens.spaceMedium),
                )
            }
        }

        /**
         * One film row has the rank, the poster, and a text column that takes the remaining width.
         * The caller supplies the watch progress; null means nothing is drawn over the poster.
         */
        @Composable
        fun MediaItemCard(rank: Int, media: Media, progress: WatchProgress?, onClick: () -> Unit) {
            val dimens = appDimens()
            // Date() is read on each composition, so a date at or before now counts as released. A
            // future date switches to released only when this card next recomposes after that
            // moment.
            val date = DateUtils.parseDate(media.releaseDate)
            // A date in the future means unreleased. A non-blank date that cannot be parsed counts
            // as released. A blank or null date always counts as unreleased.
            val isReleased = (date?.let { !it.after(Date()) } ?: true) && !media.releaseDate.isNullOrBlank()
            // Clickable is applied before padding, so the padded margin around the row also takes
            // taps.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(horizontal = dimens.screenPadding, vertical = dimens.spaceSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Ranks pad to two digits: 3 shows as "03", 12 as "12", and 123 stays "123"
                // because padStart never truncates. The column is a fixed 36dp, so the numbers
                // line up across rows.
                Text(
                    rank.toString().padStart(2, '0'),
                    modifier = Modifier.width(36.dp),
                    color = appColors().rank,
                    style = AppTextStyles.rankNumber.copy(fontSize = MaterialTheme.typography.headlineSmall.fontSize),
                )
                // The poster has a fixed small size and is clipped to the poster shape; the
                // placeholder color shows wherever the image draws nothing. Children stack, so the
                // overlays below sit over the image.
                Box(
                    Modifier
                        .size(dimens.cardMediaPosterWidthSmall, dimens.cardMediaPosterHeightSmall)
                        .clip(AppShapes.poster)
                        .background(appColors().posterPlaceholder, RectangleShape),
                ) {
                    TmdbImage(
                        TmdbConfig.buildImageUrl(media.posterPath),
                        media.title,
                        Modifier.fillMaxSize(),
                        imageType = ImageType.POSTER,
                    )
                    // A completed mark replaces the progress bar. A progress of 0 shows neither.
                    if (progress != null && progress.completed) {
                        // The scrim fills the whole poster, and the watched icon is centered on
                        // it, tinted with the matching onScrim color.
                        Box(
                            Modifier.fillMaxSize().background(appColors().scrim, RectangleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(completedIcon(), stringResource(R.string.collection_watched), tint = appColors().onScrim)
                        }
                    } else if (progress != null && progress.progress > 0f) {
                        // This uses the plain Float overload. The bar spans the poster's width
                        // along its bottom edge; a progress of 0.4 fills two fifths of it.
                        ProgressBar(
                            progress = progress.progress,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .height(dimens.progressBarHeight),
                        )
                    }
                }
                Spacer(Modifier.width(dimens.spaceMedium))
                // Weight 1 gives this column whatever width the rank, poster and spacer leave. A
                // long title therefore wraps to two lines and then ellipsizes instead of widening
                // the row.
                Column(Modifier.weight(1f)) {
                    Text(
                        media.title,
                        color = MaterialTheme.colorScheme.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Unreleased films show the upcoming label in the primary color; released
                        // ones show media.year in the secondary text color.
                        val yearText = if (isReleased) media.year else stringResource(R.string.category_upcoming)
                        Text(
                            yearText,
                            color = if (isReleased) appColors().textSecondary else MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        // The badge and its spacer appear only when hasRating is true, so for
                        // unrated films nothing follows the year.
                        if (media.hasRating) {
                            Spacer(Modifier.width(dimens.spaceSmall))
                            RatingBadge(media.voteAverage)
                        }
                    }
                    // The overview is cut to two lines with an ellipsis, the same limit as the
                    // title.
                    Text(
                        media.overview,
                        color = appColors().textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
