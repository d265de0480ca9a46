/*
 * Gives the season screen's filter and sort types the TV detail list's names.
 */
package app.tvdetail

import app.episode.ui.SeasonFilter
import app.episode.ui.SeasonSort

/** The episode filter and sort of the TV detail list, which are the season screen's. */
typealias TvDetailFilter = SeasonFilter
typealias TvDetailSort = SeasonSort
