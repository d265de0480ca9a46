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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.components.SelectableChip
import app.data.ImageUrls
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.MediaType
import components.ErrorState
import components.FullPageLoader
import components.ImageType
import components.PosterImage

/**
 * Genres grid: movie / TV chips, one tile per genre (backdrop and up to three posters); a tap
 * opens the genre's browse list with the genre id, name and media type value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GenresScreen(
    onBack: () -> Unit,
    onGenreClick: (Int, String, String) -> Unit,
    viewModel: GenresViewModel = hiltViewModel(),
) {
    val stateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val state by stateHolder
    val tiles = state.getTiles()
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.browse_by_genre)) },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.a11y_back)) }
            },
        )
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SelectableChip(stringResource(R.string.browse_scope_movies), state.mediaType == MediaType.MOVIE, MediaTypeEventInvoker(viewModel, 0) as () -> Unit)
            SelectableChip(stringResource(R.string.browse_scope_tv), state.mediaType == MediaType.TV, MediaTypeEventInvoker(viewModel, 1) as () -> Unit)
        }
        // An error replaces the grid only when there are no tiles; tiles stay while reloading.
        when {
            state.error != null && tiles.isEmpty() -> ErrorState(state.error, MediaTypeEventInvoker(viewModel, 2) as () -> Unit)
            state.isLoading && tiles.isEmpty() -> FullPageLoader()
            else -> LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(tiles) { tile ->
                    GenreCard(tile, StreamSelectionInvoker(onGenreClick, tile, stateHolder, 0) as () -> Unit)
                }
            }
        }
    }
}

/** One genre tile: its backdrop with the first posters over it and the genre name. */
@Composable
internal fun GenreCard(tile: GenreTile, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick)) {
        PosterImage(ImageUrls.buildW780Url(tile.backdropPath), null, Modifier.fillMaxWidth(), ImageType.BACKDROP)
        Row(Modifier.align(Alignment.TopEnd).padding(6.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            for (path in tile.posterPaths.take(3)) {
                PosterImage(ImageUrls.buildSmallImageUrl(path), null, Modifier.fillMaxWidth(0.2f).clip(RoundedCornerShape(4.dp)))
            }
        }
        Text(
            tile.genre.name,
            Modifier.align(Alignment.BottomStart).background(Color(0x99000000)).padding(8.dp, 4.dp),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
