/*
 * Draws the poster card for one index of the appearance preview. The card uses the given width and
 * height and shows ratings and titles as the settings say. Every card gets NoOpMediaClick as its
 * handler, so tapping a preview poster does nothing.
 */
package app.settings3

import C.c_2
import W.l_2
import W.p_2
import app.components.PosterCard
import com.fentenex.cinema.domain.model.AppearanceSettings
import com.fentenex.cinema.domain.model.Media

class PreviewItemContent(
    private val previewItems: List<Media>,
    private val posterWidth: Float,
    private val posterHeight: Float,
    private val settings: AppearanceSettings
) : (c_2, Int, p_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: c_2, index: Int, composer: p_2, changed: Int) {
        var dirty = changed
        // Mask 6 holds the state bits for itemScope and mask 0x30 those for index; they are filled
        // in only when the caller left them unset.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((dirty and 0x93) == 146 && composer.B()) {
            composer.O()
        } else {
            // The index is always below previewItems.size, because the row declares exactly that
            // many items.
            val media = previewItems[index]
            composer.U(1459591983)
            composer.U(-230010279)
            var onClick = composer.K()
            if (onClick === l_2.a) {
                onClick = NoOpMediaClick
                composer.e0(onClick)
            }
            composer.p(false)
            val showRatingBadges = settings.showRatingBadges
            val showTitlesUnderPosters = settings.showTitlesUnderPosters
            PosterCard(
                media, onClick as (Media) -> Unit, null, posterWidth, posterHeight,
                showRatingBadges, showTitlesUnderPosters, null, null, false, composer, 48, 900
            )
            composer.p(false)
        }
    }
}
