package offline

import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.StorageInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import netcheck.LockStatusEvent as NetworkStatus

/** Actualiza el estado con las descargas completadas y marca la carga como terminada. */
internal fun OfflineViewModel.collectCompletedDownloads(list: List<DownloadItem>) {
  mutableUiState.update { it.copy(downloads = list, isLoading = false) }
}

/** Actualiza el espacio ocupado por las descargas. */
internal fun OfflineViewModel.collectStorageInfo(storage: StorageInfo) {
  mutableUiState.update { it.copy(downloadsBytes = storage.downloadsBytes) }
}

/**
 * Registra el estado de conectividad. Al pasar de offline a online espera, valida la conexión
 * (salvo que el estado indique omitir la comprobación) y emite [OfflineEffect.ConnectivityRestored].
 */
internal suspend fun OfflineViewModel.checkConnectivity(status: NetworkStatus) {
  // This must be read before the update below, or an offline-to-online change would never be seen.
  val wasOffline = !mutableUiState.value.isOnline
  mutableUiState.update { it.copy(isOnline = status.isOnline) }

  // Effects fire only on an offline-to-online change. The initial state is offline, so the first
  // online status also counts as a change.
  if (!status.isOnline) return
  if (!wasOffline) return

  // Esperar estabilización y validar con probe real.
  delay(600)
  // When the network is already validated, the probe is never called.
  val stable = status.isValidated || networkMonitor.probe()
  if (stable) events.send(OfflineEffect.ConnectivityRestored)
}
