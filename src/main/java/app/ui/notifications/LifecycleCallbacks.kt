/*
 * Reacts to lifecycle events in one of three ways chosen by ctx, casting now to the matching
 * target. With 0, every ON_RESUME submits FinishWorking to a notification settings view model.
 * With 1, each event's target state is copied into a navigation holder and, once it has a graph,
 * into its back stack entries. Any other value records started or stopped on a foreground tracker.
 */
package app.ui.notifications

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.model.NavigationKt
import foreground.ForegroundTracker

class LifecycleCallbacks(val ctx: Int, val now: Any?) : LifecycleEventObserver {
    override fun onStateChanged(lifecycle: LifecycleOwner, event: Lifecycle.Event) {
        when (ctx) {
            0 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    (now as NotificationSettingsViewModel).submitChange(FinishWorking)
                }
            }
            1 -> {
                val entity = now as NavigationKt
                entity.hostState = event.targetState
                if (entity.graph != null) {
                    // Iterates over a copy of backStack, so the loop never walks the live list
                    // while entries refresh.
                    for (entry in entity.backStack.toMutableList()) {
                        entry.hostState = event.targetState
                        entry.refresh()
                    }
                }
            }
            else -> {
                val tracker = now as ForegroundTracker
                if (event == Lifecycle.Event.ON_START) {
                    tracker.started = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    // Events other than ON_START and ON_STOP leave started unchanged.
                    tracker.started = false
                }
            }
        }
    }
}
