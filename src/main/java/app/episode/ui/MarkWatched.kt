/*
 * Screen event wrapping one episode; equality and hash come from it.
 */
package app.episode.ui

import com.fentenex.cinema.domain.model.Episode

data class MarkWatched(val episode: Episode) : ScreenEvent
