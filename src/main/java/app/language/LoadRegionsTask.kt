/*
 * Returns getCountries from the repository held by the view model's getRegions, as RegionOption
 * lists.
 */
package app.language

import app.data.Provider
import com.fentenex.cinema.domain.model.RegionOption

internal class LoadRegionsTask(private val viewModel: LanguageSettingsViewModel) {
    suspend fun run(): Provider<List<RegionOption>> = viewModel.getRegions.repository.getCountries()
}
