package app.home

import com.fentenex.cinema.R

/**
 * The rows of the home screen, in display order; [titleRes] is the row's header.
 */
enum class SectionKind(val titleRes: Int) {
    TRENDING(R.string.home_section_trending),
    POPULAR_MOVIES(R.string.home_section_popular_movies),
    POPULAR_SHOWS(R.string.home_section_popular_shows),
    TOP_RATED(R.string.home_section_top_rated),
    NEW_RELEASES(R.string.home_section_new_releases),
    ACTION(R.string.home_section_action),
    COMEDY(R.string.home_section_comedy),
    DRAMA(R.string.home_section_drama),
    THRILLER(R.string.home_section_thriller),
    UPCOMING(R.string.home_section_upcoming),
    AIRING_TODAY(R.string.home_section_airing_today),
    HORROR(R.string.home_section_horror),
    SCIENCE_FICTION(R.string.home_section_science_fiction),
    ANIMATION(R.string.home_section_animation),
    ROMANCE(R.string.home_section_romance),
    DOCUMENTARY(R.string.home_section_documentary),
    FAMILY(R.string.home_section_family),
}
