package com.fentenex.cinema.domain.model

/**
 * Bộ lọc Discover. Đây là **domain model**.
 */
data class DiscoverFilters(
    val genreIds: List<Int> = emptyList(),
    val year: Int? = null,
    val minRating: Float? = null,
    val sort: SortOption = SortOption.POPULARITY,
    val includeAdult: Boolean = false,
    val minVotes: Int = 50,
    val language: String? = null,
    val region: String? = null,
)
