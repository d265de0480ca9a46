package app.whatsnew

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SettingsScaffold
import app.theme.LocalDimens
import com.fentenex.cinema.R
import kotlinx.coroutines.launch

/** The WhatsNew route: the current release's highlights, then the earlier releases; a first view is marked seen. */
@Composable
fun WhatsNewScreen(onBack: () -> Unit, viewModel: WhatsNewViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(state.isFirstView) {
        // The write runs in the view model's scope, so leaving the screen does not cancel it.
        if (state.isFirstView) viewModel.viewModelScope.launch { viewModel.markSeen() }
    }
    WhatsNewContent(state, onBack)
}

@Composable
fun WhatsNewContent(state: WhatsNewUiState, onBack: () -> Unit) {
    SettingsScaffold(stringResource(R.string.update_header_title), onBack) {
        val current = state.current
        if (current != null) releaseItems(current, true)
        for (notes in state.previous) releaseItems(notes, false)
    }
}

private fun androidx.compose.foundation.lazy.LazyListScope.releaseItems(notes: ReleaseNotes, isCurrent: Boolean) {
    // The current release opens with its banner (kind 0), an earlier one with its version row.
    item(key = notes.versionCode) { WhatsNewHeaderItem(if (isCurrent) 0 else 1, notes, LocalDimens.current)(this) }
    for (highlight in notes.highlights) {
        highlight as ReleaseHighlight
        item {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(highlight.icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(end = 16.dp))
                Text(stringResource(highlight.textRes), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
