/*
 * Adds the movie detail screen's sections to a lazy list as keyed items in a fixed order: hero
 * header, overview, optional collection banner, cast, crew, videos, similar movies,
 * recommendations, images and facts. Each section except the header gets only its own slice of the
 * MovieDetail, plus dimens and, for most sections, a click callback. Only the header receives the
 * UI state, the view model, the play and video callbacks and the shared expanded flag. The
 * constant string keys let each row keep its identity when the collection row appears or
 * disappears.
 */
package app.moviedetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.theme.ScenaDimens
import com.fentenex.cinema.domain.model.MovieDetail

fun LazyListScope.MovieDetailLazyContent(
    movie: MovieDetail,
    onEvent: (MovieDetailEvent) -> Unit,
    uiState: State<MovieDetailUiState>,
    onVideoClick: (String, String, String) -> Unit,
    viewModel: MovieDetailViewModel,
    onPlayClick: (Int, Long) -> Unit,
    expandedState: MutableState<Boolean>,
    dimens: ScenaDimens,
    onPersonClick: (Int) -> Unit,
    onCollectionClick: (Int) -> Unit,
    onMovieClick: (Int) -> Unit,
) {
    // Keys must be unique within the list, because Compose lazy lists reject duplicate keys, so
    // any new section needs its own key string.
    item(key = "header") {
        MovieHeroHeader(
            movie = movie,
            onEvent = onEvent,
            uiState = uiState,
            onVideoClick = onVideoClick,
            viewModel = viewModel,
            onPlayClick = onPlayClick,
            expandedState = expandedState,
        )
    }
    item(key = "overview") {
        MovieOverviewSection(
            tagline = movie.tagline,
            overview = movie.overview,
            spokenLanguages = movie.spokenLanguages,
            dimens = dimens,
            onPersonClick = onPersonClick,
        )
    }
    // Copying the property into a local lets the null check below carry into the item lambda as a
    // non-null value.
    val collection = movie.collection
    // When the movie has no collection this row is skipped, so the list has nine items instead of
    // ten.
    if (collection != null) {
        item(key = "collection") {
            CollectionBannerSection(
                collection = collection,
                currentMovieTitle = movie.title,
                dimens = dimens,
                onCollectionClick = onCollectionClick,
            )
        }
    }
    item(key = "cast") {
        CastSection(cast = movie.cast, dimens = dimens, onPersonClick = onPersonClick)
    }
    item(key = "crew") {
        CrewSection(crew = movie.crew, dimens = dimens, onPersonClick = onPersonClick)
    }
    item(key = "videos") {
        MovieVideosSection(
            videos = movie.videos,
            dimens = dimens,
            onVideoClick = onVideoClick,
        )
    }
    item(key = "similar") {
        SimilarMoviesSection(
            movies = movie.similarMovies,
            dimens = dimens,
            onMovieClick = onMovieClick,
        )
    }
    item(key = "recommendations") {
        RecommendedSection(
            movies = movie.recommendations,
            dimens = dimens,
            onMovieClick = onMovieClick,
        )
    }
    item(key = "images") {
        MovieImagesSection(
            images = movie.images,
            dimens = dimens,
        )
    }
    // Unlike the other sections, the facts section takes the whole movie rather than one of its
    // fields.
    item(key = "facts") {
        MediaFactsSection(
            movie = movie,
            dimens = dimens,
        )
    }
}
