package app.moviedetail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalDimens
import app.theme.ScenaShapes
import com.fentenex.cinema.domain.model.Keyword

/** One keyword of a title, as a small filled chip. */
@Composable
internal fun KeywordChip(keyword: Keyword) {
    val dimens = LocalDimens.current
    Surface(shape = ScenaShapes.full, color = MaterialTheme.colorScheme.surfaceVariant) {
        Text(
            keyword.name,
            modifier = Modifier.padding(horizontal = dimens.spacingMedium, vertical = dimens.spacingExtraSmall),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
