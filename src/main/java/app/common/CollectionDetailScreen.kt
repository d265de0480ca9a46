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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.data.ImageUrls
import app.data.MediaFormats
import app.theme.LocalDimens
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaShapes
import app.ui.components.SectionTitle
import collectiondetail.CollectionDetailViewModel
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.WatchProgress
import components.ErrorState
import components.FullPageLoader
import components.ImageType
import components.PosterImage
import java.util.Date

// The collection screen and its film card, built from the app's own parts of the grab-bag
// MovieScreens.kt (which stays out of the build for its library copies): the screen body and card
// from there, the header (watched count and bar) from DetailScreenLambda kind 4 and the card's
// progress from CreditsListContent kind 0. Theme members the app names but app.theme lacks
// (rank colour, poster placeholder, small card poster size, rank text style) take material values.

@Composable
fun CollectionDetailScreen(
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    viewModel: CollectionDetailViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val dimens = LocalDimens.current
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape)) {
        val error = uiState.value.error
        val collection = uiState.value.collection
        // Loading wins over error, and error wins over data. With none of the three, only
        // the back button shows.
        when {
            uiState.value.isLoading -> FullPageLoader()
            error != null -> ErrorState(error, onRetry = { viewModel.retry() })
            collection != null -> LazyColumn(contentPadding = PaddingValues(bottom = dimens.bottomPadding)) {
                item {
                    Text(
                        collection.name,
                        modifier = Modifier.padding(
                            horizontal = dimens.screenPadding,
                            vertical = dimens.spacingSmall,
                        ),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }
                if (collection.overview.isNotBlank()) {
                    item {
                        Text(
                            collection.overview,
                            modifier = Modifier.padding(horizontal = dimens.screenPadding),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                item {
                    Spacer(Modifier.height(dimens.spacingLarge))
                    // The progress block is shown only when at least one part is watched; with zero
                    // watched only the header follows.
                    if (uiState.value.watchedCount > 0) {
                        Column(modifier = Modifier.padding(horizontal = dimens.screenPadding)) {
                            Text(
                                text = "${uiState.value.watchedCount} / ${collection.parts.size}  ${stringResource(2131755312)}",
                                color = LocalScenaExtendedColors.current.textSecondary,
                                style = MaterialTheme.typography.labelMedium
                            )
                            Spacer(Modifier.height(dimens.spacingExtraSmall))
                            val watched = uiState.value.watchedCount.toFloat()
                            val size = collection.parts.size
                            // Guard against division by zero for empty collections
                            val progress = watched / (if (size < 1) 1 else size)
                            LinearProgressIndicator(
                                progress = { progress },
                                modifier = Modifier.fillMaxWidth().height(dimens.progressBarHeight),
                            )
                        }
                        Spacer(Modifier.height(dimens.spacingLarge))
                    }
                    SectionTitle(stringResource(2131755241))
                }
                itemsIndexed(collection.parts) { index, media ->
                    // Null when the movie has no recorded progress.
                    MediaItemCard(index + 1, media, uiState.value.progressByMovie[media.id.toLong()]) { onMediaClick(media) }
                }
            }
            else -> {}
        }
        // Drawn after the content so it sits on top, and shown in every state.
        IconButton(
            onClick = onBack,
            modifier = Modifier.align(Alignment.TopStart).statusBarsPadding().padding(dimens.spacingSmall),
        ) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(2131755229)) }
    }
}

@Composable
fun MediaItemCard(rank: Int, media: Media, progress: WatchProgress?, onClick: () -> Unit) {
    val dimens = LocalDimens.current
    val date = MediaFormats.parseDate(media.releaseDate)
    // A date in the future means unreleased. A non-blank date that cannot be parsed counts
    // as released. A blank or null date always counts as unreleased.
    val isReleased = (date?.let { !it.after(Date()) } ?: true) && !media.releaseDate.isNullOrBlank()
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            rank.toString().padStart(2, '0'),
            modifier = Modifier.width(36.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        )
        Box(
            Modifier
                .size(60.dp, 90.dp)
                .clip(ScenaShapes.poster)
                .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
        ) {
            PosterImage(
                ImageUrls.buildImageUrl(media.posterPath),
                media.title,
                Modifier.fillMaxSize(),
                imageType = ImageType.POSTER,
            )
            // A completed mark replaces the progress bar. A progress of 0 shows neither.
            if (progress != null && progress.completed) {
                Box(
                    Modifier.fillMaxSize().background(LocalScenaExtendedColors.current.scrim, RectangleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.CheckCircle, stringResource(2131755312), tint = Color.White)
                }
            } else if (progress != null && progress.progress > 0f) {
                LinearProgressIndicator(
                    progress = { progress.progress },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(dimens.progressBarHeight),
                )
            }
        }
        Spacer(Modifier.width(dimens.spacingMedium))
        Column(Modifier.weight(1f)) {
            Text(
                media.title,
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                val yearText = if (isReleased) media.year else stringResource(2131755215)
                Text(
                    yearText,
                    color = if (isReleased) LocalScenaExtendedColors.current.textSecondary else MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall,
                )
                if (media.hasRating) {
                    Spacer(Modifier.width(dimens.spacingSmall))
                    Text(MediaFormats.formatRating(media.voteAverage), style = MaterialTheme.typography.labelSmall)
                }
            }
            Text(
                media.overview,
                color = LocalScenaExtendedColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
