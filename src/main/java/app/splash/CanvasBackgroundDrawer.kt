package app.splash

import p0.u_2
import a4.G_2

/**
 * Runs on every draw pass and reads alphaState each time, so the glow follows the animated value.
 */
internal class CanvasBackgroundDrawer(
    private val color: Long,
    private val alphaState: v.c_2
) : n4.c_2 {
    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as r0.d_2

        // Radial glow fading from the tinted color to transparent, slightly above the vertical center.
        val fadedColor = u_2.b((alphaState.d() as Number).toFloat() * 0.22f, color)
        val transparent = u_2.f
        val heroBrush = b4.m_2.h0(arrayOf(u_2(fadedColor), u_2(transparent)))

        // The center sits at half the width and the height divided by 2.2. For a 1000x2200 area
        // that is (500, 1000), above the middle at 1100.
        r0.d_2.G(
            drawScope,
            Z1.j_2.l(
                heroBrush,
                k3.q_2.m(
                    o0.f_2.d(drawScope.e()) / 2f,
                    o0.f_2.b(drawScope.e()) / 2.2f
                ),
                o0.f_2.c(drawScope.e()) * 0.9f,
                8
            ),
            0L,
            0L,
            0.0f,
            null,
            126
        )
        return G_2.a
    }
}
