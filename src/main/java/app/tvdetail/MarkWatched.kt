package app.tvdetail

import com.fentenex.cinema.domain.model.Episode

/** "Mark as watched" on a single episode. */
internal data class MarkWatched(val episode: Episode) : ScreenAction
