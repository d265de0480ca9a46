package app.splash

import a4.G_2
import p0.O

/**
 * The result is the same whatever mode is; any mode other than 0 takes the second branch.
 */
internal class GraphicsLayerUpdater(
    private val alphaState: v.c_2,
    private val mode: Int
) : n4.c_2 {
    // Both modes apply the current animated value as the layer alpha.
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> {
                val layer = p1 as O
                layer.a((alphaState.d() as Number).toFloat())
                G_2.a
            }
            else -> {
                val layer = p1 as O
                layer.a((alphaState.d() as Number).toFloat())
                G_2.a
            }
        }
}
