package app.ui.paging

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ScenaDimens

/** A small content block sized by the theme's dimensions; kind 7 is the trailing open-link icon of a row. */
class DimensContentLambda(val dimens: ScenaDimens, val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, modifier = Modifier.size(dimens.iconSize), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
