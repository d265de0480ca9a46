package app.search2

import com.fentenex.cinema.domain.model.SearchFilter

/** Picks the result filter (all, movies, shows, people). */
internal data class ResultsUpdated(val results: SearchFilter) : SearchEvent
