package app.whatsnew

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/** One release's highlights (icon and text each); they fade in, the entry at [index] a little after the one before it. */
@Composable
internal fun RevealItem(item: ReleaseNotes, index: Int) {
    val shown = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = MarkShownCoroutine(shown, null) as suspend CoroutineScope.() -> Unit)
    AnimatedVisibility(shown.value, enter = fadeIn(tween(300, delayMillis = 80 * index))) {
        Column {
            for (highlight in item.highlights) {
                highlight as ReleaseHighlight
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(highlight.icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(end = 16.dp))
                    Text(stringResource(highlight.textRes), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
