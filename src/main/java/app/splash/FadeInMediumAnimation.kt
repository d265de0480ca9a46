/*
 * Suspending block that calls v.c_2.c on alphaState with target 1.0f and a spec that v.d_2.r
 * builds from 900 and A_2.a. create copies alphaState into a new instance per completion, and
 * invoke starts it at stateIndex 0.
 */
package app.splash

import a4.G_2
import v.A_2
import y4.z_2

// Animates the value to 1 over 900 ms.
internal class FadeInMediumAnimation(
    private val alphaState: v.c_2,
    completion: e4.c_2<Any?>?
) : g4.i_2(2, completion), n4.e_2 {
    var stateIndex = 0

    override fun create(value: Any?, completion: e4.c_2<*>): e4.c_2<G_2> =
        FadeInMediumAnimation(alphaState, completion as e4.c_2<Any?>?)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as z_2, completion as e4.c_2<*>) as FadeInMediumAnimation)
            .invokeSuspend(G_2.a)

    override fun invokeSuspend(value: Any?): Any? {
        val coroutine_suspended = f4.a_2.COROUTINE_SUSPENDED
        if (stateIndex != 0) {
            if (stateIndex != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            P.b_2.y(value)
        } else {
            P.b_2.y(value)
            val target = 1.0f
            val spec = v.d_2.r(
                900,
                0,
                A_2.a,
                2
            )
            // Stored before the call, so a resume after suspension takes the stateIndex 1 branch.
            // Any index other than 0 or 1 throws.
            stateIndex = 1
            if (v.c_2.c(alphaState, target, spec, null, this, 12) == coroutine_suspended) {
                return coroutine_suspended
            }
        }
        return G_2.a
    }
}
