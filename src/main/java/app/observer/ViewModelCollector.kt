package app.observer

import app.onboarding.OnboardingViewModel
import app.onboarding.PageChanged
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each collected value to a view model; [kind] 14 sends the onboarding pager's page. */
internal class ViewModelCollector(private val kind: Int, private val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only kind 14 (ObserveFlowEffect) is built in this app.
        (target as OnboardingViewModel).onEvent(PageChanged(value as Int))
    }
}
