package app.search

import repository.DiscoverRepository

/**
 * Holds the discover repository.
 */
class DiscoverHolder(val repository: DiscoverRepository)
