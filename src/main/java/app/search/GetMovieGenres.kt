package app.search

import domain.MovieRepository

/**
 * Only holds the movie repository; this class declares no behaviour.
 */
class GetMovieGenres(
    val repository: MovieRepository,
) {}
