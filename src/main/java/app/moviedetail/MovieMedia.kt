package app.moviedetail

import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.MovieDetail

/** The movie as a list item, as the watchlist stores it. */
internal fun MovieDetail.toMedia(): Media = Media(
    id, MediaType.MOVIE, title, originalTitle, overview, posterPath, backdropPath, releaseDate,
    voteAverage, voteCount, popularity, genres.map { it.id }, originalLanguage, adult,
)
