/*
 * Connects the movie and TV detail view models to the stateless MovieDetailScreen and
 * TvDetailScreen composables. Each function reads its UI state and scroll fraction, builds click
 * lambdas that forward to the caller's callbacks, and routes screen events to the view model's
 * onEvent.
 */
package app.moviedetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.tvdetail.TvDetailScreen
import app.tvdetail.TvDetailUiState
import app.tvdetail.TvDetailViewModel
import com.fentenex.cinema.domain.model.MovieDetail
import com.fentenex.cinema.domain.model.TvDetail

@Composable
internal fun DetailSectionContent(
    movie: MovieDetail,
    uiState: MutableState<MovieDetailUiState>,
    scrollFraction: State<Float>,
    onOpenUrl: (String) -> Unit,
    onOpenReviews: (Int, String, String?, String?) -> Unit,
    onItemClick: (Int, String) -> Unit,
    viewModel: MovieDetailViewModel
) {
    // Reading both values here means the composable recomposes whenever either state changes.
    val s = uiState.value
    val f = scrollFraction.value
    // The trailer lambda reads uiState again at click time instead of using s, and it does nothing
    // while trailerUrl is null, as the homepage lambda does for a null homepage.
    MovieDetailScreen(
        movie,
        s,
        f,
        { uiState.value.trailerUrl?.let(onOpenUrl) },
        { movie.homepage?.let(onOpenUrl) },
        { onOpenReviews(movie.id, movie.title, movie.posterPath, movie.backdropPath) },
        viewModel::onEvent,
        onItemClick
    )
}

@Composable
internal fun TvDetailSectionContent(
    tv: TvDetail,
    uiState: MutableState<TvDetailUiState>,
    scrollFraction: State<Float>,
    onOpenUrl: (String) -> Unit,
    onOpenReviews: (Int, String, String?, String?) -> Unit,
    onItemClick: (Int, String) -> Unit,
    viewModel: TvDetailViewModel
) {
    val s = uiState.value
    val f = scrollFraction.value
    // Unlike the movie variant, this screen gets no homepage lambda, so reviews follow the trailer
    // lambda directly.
    TvDetailScreen(
        tv,
        s,
        f,
        { uiState.value.trailerUrl?.let(onOpenUrl) },
        { onOpenReviews(tv.id, tv.name, tv.posterPath, tv.backdropPath) },
        viewModel::onEvent,
        onItemClick
    )
}
