package app.state

import com.fentenex.cinema.domain.model.ParentalSettings

/** The parental settings updater the reset runs (kind 3): every parental setting back to its default, PIN included. */
class JsonConfigurator(private val kind: Int) : (ParentalSettings) -> ParentalSettings {
    override fun invoke(settings: ParentalSettings): ParentalSettings = ParentalSettings()
}
