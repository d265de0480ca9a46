package app.labels

import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.SortOption

/** The string resource naming [option] on the sort chips. */
fun sortLabelRes(option: SortOption): Int = when (option) {
    SortOption.POPULARITY -> R.string.sort_popularity
    SortOption.RATING -> R.string.sort_rating
    SortOption.NEWEST -> R.string.sort_newest
    SortOption.OLDEST -> R.string.sort_oldest
    SortOption.TITLE -> R.string.sort_title
    SortOption.REVENUE -> R.string.sort_revenue
}
