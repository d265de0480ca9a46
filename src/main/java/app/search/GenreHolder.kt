/*
 * Holds the movie repository for callers; defines no behaviour of its own.
 */
package app.search

import app.repository.MovieRepository as UpcomingRepositoryHolder

class GenreHolder(val repository: UpcomingRepositoryHolder)
