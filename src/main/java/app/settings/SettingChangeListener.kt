/*
 * Turns a value from a settings control into the matching SettingsViewModel action, with the
 * variant choosing which setting and how to cast the value.
 */
package app.settings

import com.fentenex.cinema.domain.model.ImageQualitySetting

class SettingChangeListener(private val viewModel: SettingsViewModel, private val variant: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> viewModel.dispatch(SetLanguage(value as String))
            1 -> viewModel.dispatch(SetWifiOnlyDownloads(value as Boolean))
            2 -> viewModel.dispatch(SetWifiOnlyStreaming(value as Boolean))
            // The slider's Float is truncated toward zero, so 3.7 becomes 3.
            3 -> viewModel.dispatch(SetParallelDownloads((value as Float).toInt()))
            4 -> viewModel.dispatch(SetDataSaver(value as Boolean))
            5 -> viewModel.dispatch(SetImageQuality(value as ImageQualitySetting))
            else -> viewModel.dispatch(SetPreloadImages(value as Boolean))
        }
    }
}
