/*
 * A click handler for preview posters that ignores every click.
 */
package app.settings3

import com.fentenex.cinema.domain.model.Media

object NoOpMediaClick : (Media) -> Unit {
    override fun invoke(p1: Media) {
        // no-op
    }
}
