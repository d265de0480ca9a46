/*
 * Builds the list item that follows a collection's name: the expandable overview, a watched tally
 * with a proportional bar when anything is watched, and the films heading. Its three parameters
 * are untyped and cast on entry: payload to the screen's State, config to the dimensions, and
 * callback to the collection. That is the order in which CollectionDetailScreen passes them.
 * ScenaProgressBar wraps the Material indicator with a given color and a lambda progress.
 */
package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.components.SectionHeader
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import app.widgets.ExpandableText
import collectiondetail.CollectionDetailUiState as CollectionUiState
import com.fentenex.cinema.domain.model.CollectionDetail
import com.fentenex.cinema.R

// The collection overview of DetailScreenLambda (kind 4), moved here unchanged so that it is
// built; the progress bar it calls is written below.

/** Kind 4: the collection's expandable overview, the watched count and bar, then the films' heading. */
@Composable
internal fun CollectionOverviewItem(payload: Any?, config: Any?, callback: Any?) {
                // An argument of the wrong type throws ClassCastException here, during
                // composition.
                val dimens = config as ScenaDimens
                Spacer(Modifier.height(dimens.spacingMedium))
                val detail = callback as CollectionDetail
                ExpandableText(detail.overview, Modifier.padding(horizontal = dimens.screenPadding))
                Spacer(Modifier.height(dimens.spacingLarge))
                // The State's type argument is not checked at runtime, so a State holding another
                // type fails only when watchedCount is read.
                val uiState = payload as State<CollectionUiState>
                // The progress block is shown only when at least one part is watched; with zero
                // watched only the header follows.
                if (uiState.value.watchedCount > 0) {
                    Column(modifier = Modifier.padding(horizontal = dimens.screenPadding)) {
                        // With 2 of 5 parts watched, this reads "2 / 5" followed by two spaces and
                        // the watched label.
                        Text(
                            text = "${uiState.value.watchedCount} / ${detail.parts.size}  ${stringResource(R.string.collection_watched)}",
                            color = LocalScenaExtendedColors.current.textSecondary,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.height(dimens.spacingExtraSmall))
                        // For example, 3 watched of 4 parts gives 0.75, which fills three quarters
                        // of the bar.
                        val watched = uiState.value.watchedCount.toFloat()
                        val size = detail.parts.size
                        // Guard against division by zero for empty collections
                        val progress = watched / (if (size < 1) 1 else size)
                        ScenaProgressBar(
                            progress = progress,
                            modifier = Modifier.fillMaxWidth().height(dimens.progressBarHeight),
                            color = LocalScenaExtendedColors.current.progressColor
                        )
                    }
                    // This spacer belongs to the progress block, so with nothing watched the
                    // header comes straight after the overview's spacer.
                    Spacer(Modifier.height(dimens.spacingLarge))
                }
                SectionHeader(title = stringResource(R.string.collection_movies))
}

/** A thin bar filled to [progress] (0 to 1) in [color]. */
@Composable
internal fun ScenaProgressBar(progress: Float, modifier: Modifier, color: Color) =
    LinearProgressIndicator(progress = { progress }, modifier = modifier, color = color)
