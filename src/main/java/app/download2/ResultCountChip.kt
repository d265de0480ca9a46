package app.download2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.components.SelectableChip

internal class ResultCountChip(
    private val rating: Float,
    private val onClick: () -> Unit
) {

    @Composable
    fun Content() {
        // The rating is truncated, not rounded, for the label, so 7.9 shows as 7.
        SelectableChip(
            text = stringResource(2131755180, rating.toInt().toString()),
            selected = true,
            onClick = onClick
        )
    }
}
