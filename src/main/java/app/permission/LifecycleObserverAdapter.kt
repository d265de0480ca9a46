/*
 * Routes lifecycle events to one of three behaviours chosen by kind, with target and context
 * holding the objects each behaviour needs: a permission refresh, back-dispatcher wiring, or
 * player pause handling.
 */
package app.permission

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fentenex.cinema.MainActivity
import app.player.LanguageContinuation
import app.player.PlayerUiState
import app.player.PlayerViewModel
import app.player.SetExtraUseCase

class LifecycleObserverAdapter(
    private val target: Any?,
    private val context: Any?,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (kind) {
            0 -> {
                // Kind 0: context is the checker and target the single event that should trigger a
                // check.
                val checker = context as NotificationPermissionChecker
                if (event == target as Lifecycle.Event) {
                    val status = checker.permissionLauncher
                    // The stored status is replaced by checkPermission() unless it already equals
                    // PermissionGranted, so a granted state is never re-queried.
                    if (status.value != PermissionGranted) {
                        status.value = checker.checkPermission()
                    }
                }
            }

            1 -> {
                // Acts only on ON_CREATE, linking the back-press dispatcher passed as target to
                // the activity's onBackInvokedDispatcher.
                if (event == Lifecycle.Event.ON_CREATE) {
                    val activity = context as com.fentenex.cinema.MainActivity
                    val dispatcher = activity.onBackInvokedDispatcher
                    val backDispatcher = target as OnBackPressedDispatcher
                    backDispatcher.setOnBackInvokedDispatcher(dispatcher)
                }
            }

            else -> {
                val viewModel = target as PlayerViewModel
                @Suppress("UNCHECKED_CAST")
                val ui = context as State<PlayerUiState>
                // Any kind other than 0 or 1 lands here: ON_START and ON_STOP forward
                // SetExtraUseCase and LanguageContinuation only while the UI state is not paused;
                // every other event is ignored.
                when (event) {
                    Lifecycle.Event.ON_START -> if (!ui.value.paused) viewModel.handleEvent(SetExtraUseCase)
                    Lifecycle.Event.ON_STOP -> if (!ui.value.paused) viewModel.handleEvent(LanguageContinuation)
                    else -> Unit
                }
            }
        }
    }
}
