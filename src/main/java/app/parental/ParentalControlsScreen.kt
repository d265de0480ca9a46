package app.parental

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lock.PinDialog
import app.settings.ActionSettingRow
import app.settings.SettingsHeader
import app.settings.SettingsScaffold
import app.settings.SwitchSettingRow
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.ContentRatingLimit

/** The ParentalControls route; while the screen is locked, dismissing the PIN dialog leaves it. */
@Composable
internal fun ParentalControlsScreen(onBack: () -> Unit, viewModel: ParentalControlsViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(state.message, block = ShowPinErrorCoroutine(uiState, snackbarHostState, LocalContext.current, viewModel))
    ParentalControlsContent(state, onBack, viewModel, snackbarHostState)
}

@Composable
internal fun ParentalControlsContent(state: ParentalControlsUiState, onBack: () -> Unit, viewModel: ParentalControlsViewModel, snackbarHostState: SnackbarHostState) {
    val settings = state.settings
    val onEvent = viewModel::onEvent
    SettingsScaffold(stringResource(R.string.parental_title), onBack, snackbarHostState) {
        if (state.pinDialog == PinDialogMode.UNLOCK) return@SettingsScaffold
        item { SwitchSettingRow(stringResource(R.string.parental_enabled), null, settings.enabled, onChange = ParentalEventLambda(viewModel, 1)) }
        item { SwitchSettingRow(stringResource(R.string.parental_hide_adult), null, settings.hideAdult || settings.kidsMode, enabled = settings.enabled && !settings.kidsMode, onChange = ParentalEventLambda(viewModel, 2)) }
        item { SwitchSettingRow(stringResource(R.string.parental_kids_mode), null, settings.kidsMode, enabled = settings.enabled, onChange = ParentalEventLambda(viewModel, 4)) }
        item { SwitchSettingRow(stringResource(R.string.parental_require_pin), null, settings.requirePinToChange, enabled = settings.enabled, onChange = ParentalEventLambda(viewModel, 3)) }
        item {
            SettingsHeader(stringResource(R.string.parental_rating_limit))
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                for (limit in ContentRatingLimit.values()) {
                    FilterChip(
                        selected = settings.contentRatingLimit == limit,
                        onClick = { onEvent(SetRatingLimit(limit)) },
                        label = { Text(limit.label) },
                        enabled = settings.enabled,
                        modifier = Modifier.padding(end = 4.dp),
                    )
                }
            }
        }
        if (!settings.hasPin) {
            item { ActionSettingRow(stringResource(R.string.parental_set_pin), onClick = ParentalPinActionCallback(viewModel, 3)) }
        } else {
            item { ActionSettingRow(stringResource(R.string.parental_change_pin), onClick = ParentalPinActionCallback(viewModel, 1)) }
            item { ActionSettingRow(stringResource(R.string.parental_remove_pin), onClick = { onEvent(RemovePinRequest) }) }
            item { ActionSettingRow(stringResource(R.string.parental_reset), stringResource(R.string.parental_reset_subtitle), onClick = ParentalPinActionCallback(viewModel, 2)) }
        }
    }
    val mode = state.pinDialog
    if (mode != null) {
        val title = when {
            mode == PinDialogMode.CONFIRM -> stringResource(R.string.parental_confirm_pin)
            mode == PinDialogMode.SET -> stringResource(R.string.parental_new_pin)
            else -> stringResource(R.string.parental_enter_pin)
        }
        PinDialog(
            error = state.pinError,
            onSubmit = ParentalEventLambda(viewModel, 0),
            onDismiss = ParentalActionLambda(mode, onBack, viewModel, 0),
            title = title,
        )
    }
}
