package animation

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
/**
 * Graphics layer block driven by one animated value; [kind] 0 applies it to both scales, any
 * other kind passes `(1 - value) * 40` to translationY.
 */
class GraphicsLayerAction(private val animatedValue: State<Float>, private val kind: Int) :
        (GraphicsLayerScope) -> Unit {
    override operator fun invoke(layer: GraphicsLayerScope) {
        // Kind 0 sets both scales to the same value. Other kinds map value 1 to 0 and value 0 to
        // 40, so 0.25 gives 30.
        when (kind) {
            0 -> {
                layer.scaleX = animatedValue.value
                layer.scaleY = animatedValue.value
            }

            else -> layer.translationY = (1f - animatedValue.value) * 40f
        }
    }
}
