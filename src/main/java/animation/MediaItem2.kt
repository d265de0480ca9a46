package animation

import com.fentenex.cinema.domain.model.Media
import components.ComposableFunctions
import runtime.ComposerImpl
import theme.Dimens

/**
 * Composable lambda que dibuja un **elemento individual** dentro de un
 * LazyRow.
 *
 * [media] Lista que contiene todos los ítems del LazyRow.
 * [itemContent] Función ( [Media] ➜ Unit ) que se pasa a la tarjeta.
 * [showBadge] Si es `true`, usa las medidas grandes de [dimens].
 * [dimens] Medidas de la tarjeta y sus espacios.
 * [selectable] Se pasa tal cual a la tarjeta.
 * [highlighted] Se pasa tal cual a la tarjeta.
 * [enabled] Si es `true`, la tarjeta recibe su posición empezando en 1.
 */
class MediaItem2(
    val media: List<Media>,
    val itemContent: (Media) -> Unit,
    val showBadge: Boolean,
    val dimens: Dimens,
    val selectable: Boolean,
    val highlighted: Boolean,
    val enabled: Boolean
) : (Any?, Any?, Any?, Any?) -> Any
{
    override fun invoke(
            p1: Any?,
            p2: Any?,
            p3: Any?,
            p4: Any?
    ): Any
    {
        var key: Int = (p2 as Number).toInt()
        val composer = p3 as ComposerImpl
        val changed = (p4 as Number).toInt()

        // If the caller gave no change info for the index, it is computed here: 32 for changed, 16
        // for unchanged.
        val changedWithKey = if ((changed and 48) == 0)
        {
            changed or (if (composer.changed(key)) 32 else 16)
        }
        else changed
        // The item is skipped only when its index is known unchanged and skipping is allowed.
        if ((changedWithKey and 145) == 144 && composer.skipping)
        {
            composer.skipToGroupEnd()
        }
        else
        {
            // The index comes from the lazy list, which stays below media.size as set up in
            // MediaRow.
            val media = this.media[key]
            val width: Float = if (showBadge) dimens.largeCardWidth else dimens.cardWidth
            val height: Float = if (showBadge) dimens.largeCardHeight else dimens.cardHeight

            // The position shown is 1-based; index 0 shows as 1.
            val position: Int? = if (enabled) ++key else null

            ComposableFunctions.MediaCard(
                    media,
                    itemContent,
                    null,
                    width,
                    height,
                    selectable,
                    highlighted,
                    position,
                    null,
                    false,
                    composer,
                    0,
                    772
            )
        }
        return Unit

    }
}
