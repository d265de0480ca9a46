/*
 * Draws a header with a clear button, then one row per recent query up to eight, then a bottom
 * spacer. Every tap becomes an action object handed to onAction: the header button goes through
 * ActionLambda, and each row and its close icon go through RecentSearchAction with kinds 0 and 1.
 */
package app.recent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.navigation.ActionLambda
import app.theme.AppTextStyles
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import com.fentenex.cinema.R

/** The recent-searches list (moved out of DetailScreenLambda, its kind 20). */
@Composable
fun RecentSearches(
    uiState: RecentSearchesUiState,
    onAction: (Any?) -> Unit,
    dimens: ScenaDimens
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Default.History,
                contentDescription = null,
                modifier = Modifier.size(dimens.iconSize),
                tint = LocalScenaExtendedColors.current.textSecondary
            )
            Spacer(Modifier.width(dimens.spacingSmall))
            // The title's weight of 1 fills the width between the icon and the clear button,
            // pushing the button to the end.
            Text(
                text = stringResource(R.string.search_recent_title),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onBackground,
                style = AppTextStyles.sectionTitle
            )
            // The click object is remembered per onAction, so recompositions reuse it until the
            // callback changes.
            TextButton(
                onClick = remember(onAction) { ActionLambda(26, onAction) },
                content = RecentSearchSingletons.clearButton
            )
        }
        // Only the first eight queries are shown. With twelve saved, the last four stay hidden,
        // and an empty list leaves just the header and the spacer.
        for (query in uiState.queries.take(8)) {
            // A tap anywhere on the row selects the query. Keying remember on the query keeps each
            // row's action tied to its own text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember(onAction, query) { RecentSearchAction(0, query, onAction) })
                    .padding(vertical = dimens.spacingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = query,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
                // The close icon has its own clickable, which takes the tap, so removing a query
                // does not also select it.
                Icon(
                    Icons.Default.Close,
                    contentDescription = stringResource(R.string.search_recent_remove),
                    modifier = Modifier
                        .size(dimens.iconSize)
                        .clickable(onClick = remember(onAction, query) { RecentSearchAction(1, query, onAction) }),
                    tint = LocalScenaExtendedColors.current.textTertiary
                )
            }
        }
        Spacer(Modifier.height(dimens.spacingLarge))
    }
}
