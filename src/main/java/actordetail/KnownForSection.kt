/*
 * Draws one section of the actor screen inside a lazy list item, chosen by mode. Mode 0 shows a
 * compact carousel of known-for media, 1 a directing toggle button, and any other value an acting
 * toggle button. Every branch ends with a spacer of sectionSpacing height, so sections stay evenly
 * spaced. Both buttons pass the whole PersonDetail to the onPersonClick given at construction.
 */
package actordetail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fentenex.cinema.domain.model.PersonDetail
import components.MediaCarousel
import components.SectionToggleButton
import androidx.compose.material.icons.Icons.Filled as ScenaIcons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Person
import app.theme.ScenaDimens
import com.fentenex.cinema.R

internal class KnownForSection(
    private val detailDimens: ScenaDimens,
    private val onPersonClick: (Any) -> Unit,
    private val detail: PersonDetail,
    private val mode: Int,
) {
    /**
     * Reorders the arguments and fixes mode 0, the carousel.
     */
    constructor(detail: PersonDetail, onPersonClick: (Any) -> Unit, detailDimens: ScenaDimens) :
        this(detailDimens, onPersonClick, detail, 0)

    @Composable
    operator fun invoke(item: LazyItemScope) {
        when (mode) {
            0 -> {
                MediaCarousel(stringResource(R.string.person_known_for), detail.knownFor, onPersonClick, compact = true)
                Spacer(Modifier.height(detailDimens.sectionSpacing))
            }
            1 -> {
                Row(Modifier.padding(horizontal = detailDimens.screenPadding)) {
                    val title = stringResource(R.string.person_directing)
                    // Keying remember on the callback and the person keeps the same click lambda
                    // across recompositions, rebuilding it only when either of them changes.
                    val onAction = remember(onPersonClick, detail) { { onPersonClick(detail) } }
                    // selected is always false, so this button never shows a chosen state.
                    SectionToggleButton(text = title, onClick = onAction, icon = ScenaIcons.Movie, selected = false)
                }
                Spacer(Modifier.height(detailDimens.sectionSpacing))
            }
            else -> {
                Row(Modifier.padding(horizontal = detailDimens.screenPadding)) {
                    val title = stringResource(R.string.person_acting)
                    val onAction = remember(onPersonClick, detail) { { onPersonClick(detail) } }
                    SectionToggleButton(text = title, onClick = onAction, icon = ScenaIcons.Person, selected = false)
                }
                Spacer(Modifier.height(detailDimens.sectionSpacing))
            }
        }
        return Unit
    }
}
