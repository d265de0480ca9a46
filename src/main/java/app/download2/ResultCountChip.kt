/*
 * Shows an always-selected chip with the minimum rating cut to a whole number by toInt, so 7.9
 * reads 7; taps go to onClick.
 */
package app.download2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.components.SelectableChip
import com.fentenex.cinema.R

internal class ResultCountChip(
    private val rating: Float,
    private val onClick: () -> Unit
) {

    @Composable
    fun Content() {
        SelectableChip(
            text = stringResource(R.string.browse_min_rating, rating.toInt().toString()),
            selected = true,
            onClick = onClick
        )
    }
}
