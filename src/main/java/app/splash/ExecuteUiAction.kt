package app.splash

import a4.G_2
import y4.z_2

// Sends the navigation effect to the view model's event channel.
internal class ExecuteUiAction(
    private val viewModel: app.splash.HomeViewModel,
    private val action: SplashEffect,
    completion: e4.c_2<Any?>?
) : g4.i_2(2, completion),
    n4.e_2 {
    var stateIndex = 0
    override fun create(
        value: Any?,
        completion: e4.c_2<*>
    ): e4.c_2<G_2> =
        ExecuteUiAction(viewModel, action, completion as e4.c_2<Any?>?)
    override fun invoke(
        value: Any?,
        completion: Any?
    ): Any? =
        (create(value as z_2, completion as e4.c_2<*>) as ExecuteUiAction)
            .invokeSuspend(G_2.a)
    /**
     * Runs once per effect. Only the first navigation reaches this point, because handleIntent
     * guards it.
     */
    override fun invokeSuspend(value: Any?): Any? {
        val coroutine_suspended = f4.a_2.COROUTINE_SUSPENDED
        return when (stateIndex) {
            0 -> {
                P.b_2.y(value)
                stateIndex = 1
                // Sending may suspend until the channel has room. The coroutine then resumes in
                // state 1 and ends.
                if (viewModel._eventChannel.a(this, action) == coroutine_suspended) {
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
