/*
 * Shows the About page. AboutScreen collects the view model's state and supplies a URL opener.
 * AboutContent takes plain values and callbacks, needs no view model, and lays out the settings
 * rows and the library list. A tap on a library reaches the opener as that library's URL.
 */
package app.about

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import app.theme.LocalDimens
import app.ui.detail.AboutLibrariesSection
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ActionSettingRow
import app.settings.SettingsHeader
import app.settings.SettingsScaffold
import com.fentenex.cinema.R

/** The About route: version, platform and device facts, the library list and the link to What's new. */
@Composable
fun AboutScreen(onBack: () -> Unit, onWhatsNew: () -> Unit, viewModel: AboutViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // runCatching swallows any failure from startActivity, such as no app being able to handle the
    // link, so the tap then does nothing. FLAG_ACTIVITY_NEW_TASK lets the intent start from a
    // context that is not an activity.
    AboutContent(state, onBack, onWhatsNew) { url ->
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}

@Composable
fun AboutContent(state: AboutUiState, onBack: () -> Unit, onWhatsNew: () -> Unit, onOpenUrl: (String) -> Unit) {
    SettingsScaffold(stringResource(R.string.about_title), onBack) {
        item { ActionSettingRow(stringResource(R.string.settings_about_app_name), value = stringResource(R.string.app_name)) }
        item { ActionSettingRow(stringResource(R.string.settings_about_version), value = stringResource(R.string.about_version_value, state.versionName, state.versionCode)) }
        item { ActionSettingRow(stringResource(R.string.about_android), value = state.androidVersion) }
        item { ActionSettingRow(stringResource(R.string.about_sdk), value = "${state.minSdk} – ${state.targetSdk}") }
        item { ActionSettingRow(stringResource(R.string.about_device), value = state.deviceName) }
        item { ActionSettingRow(stringResource(R.string.settings_about_news), onClick = onWhatsNew) }
        item { SettingsHeader(stringResource(R.string.about_libraries)) }
        // rememberUpdatedState wraps the current state so the section reads the latest value. The
        // click lambda receives Any? and casts it to LibraryInfo, so the section must pass
        // LibraryInfo entries.
        item { AboutLibrariesSection(rememberUpdatedState(state), { library: Any? -> onOpenUrl((library as LibraryInfo).url) }, LocalDimens.current) }
    }
}
