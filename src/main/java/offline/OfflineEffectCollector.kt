package offline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Invoca [onConnectivityRestored] por cada efecto emitido por el ViewModel. */
@Composable
internal fun ConnectivityRestoredEffect(viewModel: OfflineViewModel, onConnectivityRestored: () -> Unit) {
  // The Unit key starts collection once per entry into composition. Every effect type triggers the
  // callback.
  LaunchedEffect(Unit) {
    viewModel.actionEffects.collect { onConnectivityRestored() }
  }
}
