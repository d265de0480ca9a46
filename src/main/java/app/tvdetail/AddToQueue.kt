/*
 * A ScreenAction value carrying one Episode, compared by that episode's equality.
 */
package app.tvdetail

import com.fentenex.cinema.domain.model.Episode

data class AddToQueue(
    val episode: Episode
) : ScreenAction
