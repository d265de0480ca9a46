package app.download2

import com.fentenex.cinema.domain.model.SortOption

/** Filters of the browse screens: one genre, a year, a lowest rating, and the sort order. */
data class BrowseFilters(
    val genreId: Int? = null,
    val year: Int? = null,
    val minRating: Float? = null,
    val sort: SortOption = SortOption.POPULARITY,
) {
    /** How many of genre, year and rating are set; the sort has a chip of its own. */
    fun activeFilterCount(): Int = listOfNotNull(genreId, year, minRating).size

    /** Any filter or a sort other than popularity: the list then comes from discovery. */
    fun hasActiveFilters(): Boolean = activeFilterCount() > 0 || sort != SortOption.POPULARITY
}
