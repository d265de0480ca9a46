package app.tvdetail

import com.fentenex.cinema.domain.model.Episode

/** "Mark all up to here" for [episode]. */
internal data class MarkUpTo(val episode: Episode) : ScreenAction
