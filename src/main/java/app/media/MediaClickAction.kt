package app.media

import com.fentenex.cinema.domain.model.Media

/** A list's click on a title, selected by [kind]: kind 8 opens a collection's film. */
class MediaClickAction(private val onClick: (Any) -> Unit, private val media: Media, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> onClick(media)
        }
    }
}
