package app.browse

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import animation.GenreTileItem
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.components.BackTopBar
import app.components.SelectableChip
import app.theme.LocalDimens
import com.fentenex.cinema.domain.model.MediaType
import components.ErrorState
import components.FullPageLoader
import components.ImageType
import components.PosterImage as TmdbImage
import app.data.ImageUrls as TmdbConfig
import app.theme.ScenaShapes as AppShapes
import ui.appColors
import ui.appDimens
import androidx.compose.foundation.lazy.grid.items as gridItems
import com.fentenex.cinema.R

// The genres screen and its tile: the app's own pieces of MovieScreens.kt, moved here unchanged
// (the rest of that merged class is library code and stays out).

        @Composable
        fun GenreCard(tile: GenreTile, onClick: () -> Unit) {
            val dimens = appDimens()
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(AppShapes.card)
                    .background(appColors().posterPlaceholder, RectangleShape)
                    .clickable(onClick = onClick),
            ) {
                val genre = tile.genre
                TmdbImage(
                    TmdbConfig.buildW780Url(tile.backdropPath),
                    genre.name,
                    Modifier.fillMaxSize(),
                    imageType = ImageType.BACKDROP,
                )
                // Layers are drawn in order: the image, a diagonal tint, then a bottom fade, so
                // the white title stays readable over any backdrop.
                Box(
                    Modifier.fillMaxSize().background(
                        Brush.linearGradient(listOf(appColors().gradientStart, appColors().scrim)),
                    ),
                )
                Box(
                    Modifier.fillMaxSize().background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, MaterialTheme.colorScheme.primary.copy(alpha = 0.35f)),
                        ),
                    ),
                )
                Text(
                    genre.name,
                    modifier = Modifier.align(Alignment.BottomStart).padding(dimens.spaceMedium),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                )
            }
        }

        @Composable
        internal fun MediaTypeSelectionScreen(
            onBack: () -> Unit,
            onGenreClick: (Int, String, String) -> Unit,
            viewModel: GenresViewModel = hiltViewModel(),
        ) {
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            val dimens = LocalDimens.current
            val onTileClick = remember(onGenreClick) { { tile: GenreTile, state: State<*> -> StreamSelectionInvoker(onGenreClick, tile, state, 0).invoke(); Unit } }
            Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape)) {
                BackTopBar(stringResource(R.string.browse_by_genre), onBack)
                Row(
                    Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spaceSmall),
                    horizontalArrangement = Arrangement.spacedBy(dimens.spaceSmall),
                ) {
                    SelectableChip(
                        stringResource(R.string.browse_scope_movies),
                        uiState.value.mediaType == MediaType.MOVIE,
                        MediaTypeEventInvoker(viewModel, 0) as () -> Unit,
                    )
                    SelectableChip(
                        stringResource(R.string.browse_scope_tv),
                        uiState.value.mediaType == MediaType.TV,
                        MediaTypeEventInvoker(viewModel, 1) as () -> Unit,
                    )
                }
                val error = uiState.value.error
                // An error replaces the grid only when there are no tiles. Existing tiles stay
                // visible while reloading or after a failed refresh.
                if (error != null && uiState.value.getTiles().isEmpty()) {
                    ErrorState(error, onRetry = MediaTypeEventInvoker(viewModel, 2) as () -> Unit)
                } else if (uiState.value.isLoading && uiState.value.getTiles().isEmpty()) {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(
                            dimens.screenPadding,
                            dimens.screenPadding,
                            dimens.screenPadding,
                            dimens.screenPadding,
                        ),
                        verticalArrangement = Arrangement.spacedBy(dimens.spaceMedium),
                        horizontalArrangement = Arrangement.spacedBy(dimens.spaceMedium),
                    ) {
                        // The loader spans both columns.
                        item(span = { GridItemSpan(maxLineSpan) }) { FullPageLoader() }
                    }
                } else {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(
                            dimens.screenPadding,
                            dimens.spaceSmall,
                            dimens.screenPadding,
                            dimens.bottomPadding,
                        ),
                        verticalArrangement = Arrangement.spacedBy(dimens.spaceMedium),
                        horizontalArrangement = Arrangement.spacedBy(dimens.spaceMedium),
                    ) {
                        // Each tile is ListItemContent's genre tile kind; the media type is read at click time.
                        items(uiState.value.getTiles().size) { index ->
                            GenreTileItem(uiState.value.getTiles(), onTileClick, uiState, index)
                        }
                    }
                }
            }
        }
