/*
 * Turns each settings effect collected from a flow into a UI reaction: ParentalLock navigates to
 * the parental controls route, and ExportContinuation shows the settings_reset_done string in a
 * snackbar.
 */
package app.ui.detail

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.fentenex.cinema.R
import com.fentenex.cinema.presentation.navigation.ScenaRoute
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(
    val onNavigate: (ScenaRoute) -> Unit,
    val snackbarHostState: SnackbarHostState,
    val context: Context,
) : FlowCollector<SettingsEffect> {

    /**
     * Because showSnackbar suspends until the snackbar is dismissed, emit does not return until
     * then, so effects are handled one at a time.
     */
    override suspend fun emit(value: SettingsEffect) {
        when (value) {
            ParentalLock -> onNavigate(ScenaRoute.ParentalControls)
            is ExportContinuation -> snackbarHostState.showSnackbar(context.getString(R.string.settings_reset_done))
        }
    }
}
