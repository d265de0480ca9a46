/*
 * Coroutine body that collects the view model's eventFlow, handing each effect to an L_2 built
 * from 10 and collector. invokeSuspend branches on stateIndex. Entry starts the collection, and if
 * that call returns the suspension marker, the later resume lands in state 1 and returns G_2.a.
 */
package app.splash

import B1.L_2
import a4.G_2
import y4.z_2

internal class EffectCollector(
    private val viewModel: app.splash.HomeViewModel,
    private val collector: n4.c_2,
    completion: e4.c_2<Any?>?
) : g4.i_2(2, completion),
    n4.e_2 {
    var stateIndex = 0
    override fun create(
        value: Any?,
        completion: e4.c_2<*>
    ): e4.c_2<G_2> = EffectCollector(viewModel, collector, completion as e4.c_2<Any?>?)
    override fun invoke(
        value: Any?,
        completion: Any?
    ): Any? =
        (create(value as z_2, completion as e4.c_2<*>) as EffectCollector)
            .invokeSuspend(G_2.a)
    override fun invokeSuspend(value: Any?): Any? {
        val coroutine_suspended = f4.a_2.COROUTINE_SUSPENDED
        return when (stateIndex) {
            0 -> {
                P.b_2.y(value)
                // Set before collecting, so a resume takes branch 1 instead of starting a second
                // collection.
                stateIndex = 1
                if (viewModel
                        .eventFlow
                        .collect(L_2(10, collector), this) == coroutine_suspended
                ) {
                    return coroutine_suspended
                }
                G_2.a
            }
            1 -> {
                P.b_2.y(value)
                G_2.a
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
    }
}
