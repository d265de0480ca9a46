package app.observer

import app.audio.AudioViewModel
import com.fentenex.cinema.domain.model.AudioSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collects the stored audio settings into the audio screen's state. */
class ObserverCollector(private val kind: Int, private val viewModel: AudioViewModel) : FlowCollector<AudioSettings> {
    override suspend fun emit(value: AudioSettings) {
        viewModel.uiState.update { it.copy(settings = value) }
    }
}
