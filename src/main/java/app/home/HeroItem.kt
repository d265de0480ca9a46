package app.home

import com.fentenex.cinema.domain.model.Media

/**
 * One hero slide: the title, up to three genre names and whether it is on the user's list.
 */
data class HeroItem(
    val media: Media,
    val genreNames: List<String>,
    val inWatchlist: Boolean,
)
