/*
 * Draws a season's cast: a spacer of the section spacing, then a CastRow with the cast title and
 * at most the first 20 cast members.
 */
package app.episode.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.CastRow
import app.theme.ScenaDimens
import com.fentenex.cinema.domain.model.SeasonDetail
import com.fentenex.cinema.R

// The season's cast row: kind 11 of the merged DetailScreenLambda.kt, moved here unchanged so that
// it is built.

@Suppress("UNCHECKED_CAST")
@Composable
internal fun SeasonCastRow(payload: Any?, config: Any?, callback: Any?) {
                Spacer(Modifier.height((config as ScenaDimens).sectionSpacing))
                // All three arguments arrive untyped and are cast here: a SeasonDetail, the
                // dimens, and a one-argument click.
                CastRow(
                    stringResource(R.string.tv_cast),
                    (payload as SeasonDetail).cast.take(20),
                    callback as (Any?) -> Unit
                )
}
