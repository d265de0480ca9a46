package app.search

import repository.UpcomingRepositoryHolder

/**
 * Holds the upcoming repository holder.
 */
class GenreHolder(val repository: UpcomingRepositoryHolder)
