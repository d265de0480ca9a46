package app.whatsnew

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.SettingsScaffold
import app.theme.LocalDimens
import com.fentenex.cinema.R
import kotlinx.coroutines.CoroutineScope

/** The WhatsNew route: the current release's highlights, then the earlier releases; a first view is marked seen. */
@Composable
fun WhatsNewScreen(onBack: () -> Unit, viewModel: WhatsNewViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    // On a first view the seen mark is written in the view model's scope, so leaving the screen does not cancel it.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state.isFirstView, block = LaunchIfReadyCoroutine(viewModel, uiState, null) as suspend CoroutineScope.() -> Unit)
    WhatsNewContent(state, onBack)
}

@Composable
fun WhatsNewContent(state: WhatsNewUiState, onBack: () -> Unit) {
    SettingsScaffold(stringResource(R.string.update_header_title), onBack) {
        val releases = listOfNotNull(state.current) + state.previous
        releases.forEachIndexed { index, notes -> releaseItems(releases, index, notes === state.current) }
    }
}

private fun androidx.compose.foundation.lazy.LazyListScope.releaseItems(releases: List<ReleaseNotes>, index: Int, isCurrent: Boolean) {
    val notes = releases[index]
    // The current release opens with its banner (kind 0), an earlier one with its version row.
    item(key = notes.versionCode) { WhatsNewHeaderItem(if (isCurrent) 0 else 1, notes, LocalDimens.current)(this) }
    // Its highlights come as the release entry of the item lambda (kind 0 current, 1 earlier).
    item { KeywordItem(if (isCurrent) 0 else 1, releases)(this, index) }
}
