/*
 * Screen event carrying one episode; data-class equality follows that episode.
 */
package app.episode.ui

import com.fentenex.cinema.domain.model.Episode

data class MarkUpTo(val episode: Episode) : ScreenEvent
