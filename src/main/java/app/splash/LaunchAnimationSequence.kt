/*
 * Coroutine body of the splash entrance. It reports AnimationStarted and hands four per-element
 * fade blocks, together with the receiver scope, to B_2.w. It then runs three steps in order:
 * B_2.j(500L), the v.c_2.c call driving fadeInAlpha toward 1.0f, and B_2.j(500L) again. Only after
 * that does it report AnimationFinished. stateIndex records the pending step, and each branch
 * repeats all remaining steps, so a resume after suspension continues exactly where it stopped.
 */
package app.splash

import a4.G_2
import y4.B_2
import y4.z_2

// Starts the element animations, fades in the main content and then reports that the animation finished.
internal class LaunchAnimationSequence(
    private val viewModel: app.splash.HomeViewModel,
    private val fadeInAlpha: v.c_2,
    private val fadeInTitleAlpha: v.c_2,
    private val fadeInSubtitleAlpha: v.c_2,
    private val fadeInButtonAlpha: v.c_2,
    private val fadeInFooterAlpha: v.c_2,
    completion: e4.c_2<Any?>?
) : g4.i_2(2, completion),
    n4.e_2 {
    var stateIndex = 0
    /**
     * Receiver passed to invoke. create stores it, and state 0 casts it to z_2 for the B_2.w
     * calls.
     */
    var scope: Any? = null
    override fun create(
        value: Any?,
        completion: e4.c_2<*>
    ): e4.c_2<G_2> =
        LaunchAnimationSequence(
            viewModel,
            fadeInAlpha,
            fadeInTitleAlpha,
            fadeInSubtitleAlpha,
            fadeInButtonAlpha,
            fadeInFooterAlpha,
            completion as e4.c_2<Any?>?
        ).apply {
            scope = value
        }
    override fun invoke(
        value: Any?,
        completion: Any?
    ): Any? =
        (create(value as z_2, completion as e4.c_2<*>) as LaunchAnimationSequence)
            .invokeSuspend(G_2.a)
    override fun invokeSuspend(value: Any?): Any? {
        val coroutine_suspended = f4.a_2.COROUTINE_SUSPENDED
        return when (stateIndex) {
            0 -> {
                P.b_2.y(value)
                val coroutineScope = scope as z_2
                // Reported first, so the view model can start ProfileLoader while these animations
                // run.
                viewModel.handleIntent(AnimationStarted)

                // The title uses FadeInShortAnimation, the subtitle and button use
                // FadeInMediumAnimation, and the footer uses FadeInLongAnimation, each with its
                // own alpha state.
                B_2.w(coroutineScope, null, null, FadeInShortAnimation(fadeInTitleAlpha, null), 3)
                B_2.w(coroutineScope, null, null, FadeInMediumAnimation(fadeInSubtitleAlpha, null), 3)
                B_2.w(
                    coroutineScope,
                    null,
                    null,
                    FadeInMediumAnimation(fadeInButtonAlpha, null),
                    3
                )
                B_2.w(coroutineScope, null, null, FadeInLongAnimation(fadeInFooterAlpha, null), 3)

                // Each index is stored before its call. For example, if B_2.j suspends here, the
                // resume enters branch 1 and goes on to the fadeInAlpha step, then branch 2's
                // wait.
                stateIndex = 1
                if (B_2.j(500L, this) == coroutine_suspended) return coroutine_suspended
                stateIndex = 2
                if (v.c_2.c(
                        fadeInAlpha,
                        1.0f,
                        v.d_2.r(500, 0, null, 6),
                        null,
                        this,
                        12
                    ) == coroutine_suspended
                ) {
                    return coroutine_suspended
                }
                stateIndex = 3
                if (B_2.j(500L, this) == coroutine_suspended) return coroutine_suspended
                // Sets intentReady in the view model. Navigation happens now only if ProfileLoader
                // has already set onboardingShown; otherwise it happens when the loader finishes.
                viewModel.handleIntent(AnimationFinished)
                G_2.a
            }
            1 -> {
                P.b_2.y(value)
                stateIndex = 2
                if (v.c_2.c(
                        fadeInAlpha,
                        1.0f,
                        v.d_2.r(500, 0, null, 6),
                        null,
                        this,
                        12
                    ) == coroutine_suspended
                ) {
                    return coroutine_suspended
                }
                stateIndex = 3
                if (B_2.j(500L, this) == coroutine_suspended) return coroutine_suspended
                viewModel.handleIntent(AnimationFinished)
                G_2.a
            }
            2 -> {
                P.b_2.y(value)
                stateIndex = 3
                if (B_2.j(500L, this) == coroutine_suspended) return coroutine_suspended
                viewModel.handleIntent(AnimationFinished)
                G_2.a
            }
            // Only AnimationFinished remains. Any index outside 0 to 3 throws.
            3 -> {
                P.b_2.y(value)
                viewModel.handleIntent(AnimationFinished)
                G_2.a
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
    }
}
