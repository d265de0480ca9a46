package animation

import com.fentenex.cinema.domain.model.Media
import keys.ListKeyProvider
import lambdas.ComposableLambda
import lazy.LazyListScope
import theme.Dimens

/**
 * Lambda que pinta la **fila horizontal de medios** de un
 * [LazyListScope] (LazyRow).
 *
 * [media] Lista completa de [Media] a mostrar.
 * [itemContent] Función ( [Media] ➜ Unit ) que se pasa a cada ítem.
 * [showBadge] Elige las medidas grandes de [dimens] para los ítems.
 * [dimens] Medidas visuales de la tarjeta.
 * [selectable] Se pasa tal cual a la tarjeta de cada ítem.
 * [highlighted] Se pasa tal cual a la tarjeta de cada ítem.
 * [enabled] Si es `true`, cada ítem recibe su posición empezando en 1.
 */
class MediaRow(
    val media: List<Media>,
    val itemContent: (Media) -> Unit,
    val showBadge: Boolean,
    val dimens: Dimens,
    val selectable: Boolean,
    val highlighted: Boolean,
    val enabled: Boolean
) : (Any?) -> Any
{
    override fun invoke(p1: Any?): Any
    {
        val lazyRow = p1 as LazyListScope
        // One lazy item per media entry; an empty list produces no items.
        val itemCount = media.size
        // Items are keyed by the media list so positions stay stable when the list changes.
        val key = ListKeyProvider(2, media)
        val item = MediaItem2(
                media,
                itemContent,
                showBadge,
                dimens,
                selectable,
                highlighted,
                enabled
        )
        LazyListScope.items(
                lazyRow,
                itemCount,
                key,
                ComposableLambda(
                        -1214109091,
                        item,
                        true
                ),
                4
        )
        return Unit
    }
}
