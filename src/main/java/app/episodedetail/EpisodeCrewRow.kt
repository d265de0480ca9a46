/*
 * Draws an episode's crew under a section spacer, or nothing at all when the crew is empty.
 */
package app.episodedetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.CrewRow
import app.theme.ScenaDimens
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.R

// The episode's crew row: kind 5 of the merged DetailScreenLambda.kt, moved here unchanged but for
// the click's type (CrewRow hands on the person's id).

@Suppress("UNCHECKED_CAST")
@Composable
internal fun EpisodeCrewRow(payload: Any?, config: Any?, callback: Any?) {
                val episode = payload as Episode
                if (episode.crew.isNotEmpty()) {
                    Spacer(Modifier.height((config as ScenaDimens).sectionSpacing))
                    val title = stringResource(R.string.tv_crew)
                    // distinctBy runs before take, so a person credited for several jobs shows
                    // once and keeps their first entry; 20 credits for 12 people give 12 people.
                    // The click is cast to take an Int.
                    CrewRow(
                        title,
                        episode.crew.distinctBy { it.id }.take(15),
                        callback as (Int) -> Unit
                    )
                }
}
