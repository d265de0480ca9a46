package app.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalScenaExtendedColors
import com.fentenex.cinema.R

/** Rows the screens share (the members their callers use). */
object ScreenComponents {
    /** A tappable row: the [decoration] text and a retry label; a tap runs [content]. A null [shape] draws it square. */
    @Composable
    fun ListItemRow(shape: Shape?, decoration: String, content: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clip(shape ?: RectangleShape).background(LocalScenaExtendedColors.current.cardBackground)
                .clickable(onClick = content).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(decoration, Modifier.weight(1f), color = LocalScenaExtendedColors.current.textSecondary, style = MaterialTheme.typography.bodySmall)
            Text(stringResource(R.string.retry), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
        }
    }
}
