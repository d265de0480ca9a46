package app.splash

import B4.Z_2
import Z2.L0_2
import a4.G_2
import com.fentenex.cinema.domain.model.ProfileSettings
import y4.B_2
import y4.z_2

// Loads the profile and completed downloads, publishes the ready state and then tries to navigate.
internal class ProfileLoader(
    private val viewModel: app.splash.HomeViewModel,
    completion: e4.c_2<Any?>?
) : g4.i_2(2, completion), n4.e_2 {
    var stateIndex = 0
    var profile: ProfileSettings? = null
    override fun create(
        value: Any?,
        completion: e4.c_2<*>
    ): e4.c_2<G_2> = ProfileLoader(viewModel, completion as e4.c_2<Any?>?)
    override fun invoke(
        value: Any?,
        completion: Any?
    ): Any? =
        (create(value as z_2, completion as e4.c_2<*>) as ProfileLoader)
            .invokeSuspend(G_2.a)
    override fun invokeSuspend(value: Any?): Any? {
        val coroutine_suspended: Any? = f4.a_2.COROUTINE_SUSPENDED
        val loadedProfile: ProfileSettings
        val downloads: Any?
        when (stateIndex) {
            0, 1 -> {
                val profileResult: Any?
                if (stateIndex == 0) {
                    P.b_2.y(value)
                    // This is a compare-and-set loop. It retries until no other update slipped in
                    // between reading and writing, so concurrent state changes are not lost.
                    while (true) {
                        val current = viewModel._uiState.value
                        if (viewModel._uiState.i(
                                current,
                                (current as SplashUiState).copy(logoRevealed = true)
                            )
                        ) break
                    }
                    val profileFlow = (viewModel.observeProfile.a as L0_2).l
                    stateIndex = 1
                    // Only the first profile value is taken; later emissions are ignored.
                    profileResult = Z_2.k(profileFlow, this)
                    if (profileResult == coroutine_suspended) return coroutine_suspended
                } else {
                    P.b_2.y(value)
                    profileResult = value
                }
                loadedProfile = profileResult as ProfileSettings
                val downloadsFlow = viewModel.observeCompletedDownloads.a()
                // The profile is kept in a field because local values do not survive suspension.
                // State 2 restores it from here.
                profile = loadedProfile
                stateIndex = 2
                downloads = Z_2.k(downloadsFlow, this)
                if (downloads == coroutine_suspended) return coroutine_suspended
            }
            2 -> {
                loadedProfile = profile!!
                P.b_2.y(value)
                downloads = value
            }
            3 -> {
                P.b_2.y(value)
                viewModel.handleIntent()
                return G_2.a
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        // Only whether the list is empty matters.
        val hasDownloads = downloads as List<*>
        val isOnline = viewModel.networkMonitor.a().a
        while (true) {
            val curr = viewModel._uiState.value
            val next =
                (curr as SplashUiState).copy(
                    isReady = true,
                    onboardingCompleted = loadedProfile.onboardingCompleted,
                    isOnline = isOnline,
                    hasDownloads = !hasDownloads.isEmpty()
                )
            if (viewModel._uiState.i(curr, next)) {
                // This is set only after the ready state is published, so handleIntent sees the
                // loaded onboardingCompleted when it chooses a destination.
                viewModel.onboardingShown = true

                profile = null
                stateIndex = 3
                // Waits 250 ms before trying to navigate. handleIntent still does nothing until
                // the animation has finished.
                if (B_2.j(250L, this) == coroutine_suspended) return coroutine_suspended
                break
            }
        }
        viewModel.handleIntent()
        return G_2.a
    }
}
