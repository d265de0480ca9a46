package app.search

import app.repository.SearchRepository

class DiscoverPageHolder(val repository: SearchRepository) {
    /** The saved recent searches, newest first. */
    fun observe() = repository.observeRecentSearches()
}
