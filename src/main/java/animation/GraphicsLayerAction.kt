package animation

import W.S0_2
import p0.O

/**
 * Graphics layer block driven by one animated value; [kind] 0 applies it to both `g` and `h`,
 * any other kind passes `(1 - value) * 40` to `p`.
 */
class GraphicsLayerAction(private val animatedValue: S0_2<Float>, private val kind: Int) :
        (O) -> Unit {
    override operator fun invoke(layer: O) {
        // Kind 0 sets `g` and `h` to the same value. Other kinds map value 1 to 0 and value 0 to
        // 40, so 0.25 gives 30.
        when (kind) {
            0 -> {
                layer.g(animatedValue.value)
                layer.h(animatedValue.value)
            }

            else -> layer.p((1f - animatedValue.value) * 40f)
        }
    }
}
