/*
 * Draws the storage settings screen, with a usage card on top and settings groups below for
 * managing downloads, the size limit, auto-delete, the storage location and deleting all
 * downloads. StorageScreen collects the view model's uiState, passes its info to StorageUsage, and
 * StorageUsage uses StorageRow for each legend entry. Every user action is sent to
 * viewModel.onIntent as an intent, including opening and closing the two dialogs. The limit dialog
 * and the delete-all confirmation are shown only while the matching state flags are set.
 * sizeOptions supplies the byte values the limit picker offers, where 0 means no limit.
 */
package app.storage

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import com.fentenex.cinema.domain.model.StorageLocation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.MediaFormats
import app.theme.LocalScenaExtendedColors as LocalCinemaColors
import app.theme.LocalDimens as LocalCinemaDimensions
import androidx.compose.foundation.shape.CircleShape as PillShape
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.StorageInfo

/** Opções do limitador de tamanho. 0 = sem limite. */
val sizeOptions = listOf(
    0L,
    2L * 1024 * 1024 * 1024,
    5L * 1024 * 1024 * 1024,
    10L * 1024 * 1024 * 1024,
    20L * 1024 * 1024 * 1024,
    50L * 1024 * 1024 * 1024,
)

/** Cartão de uso do armazenamento: total de downloads, barra segmentada e legenda. */
@Composable
fun StorageUsage(info: StorageInfo, modifier: Modifier) {
    val t = LocalCinemaDimensions.current
    // Animação das frações de cada segmento da barra.
    val downloadsFrac by animateFloatAsState(
        targetValue = info.downloadsFraction,
        animationSpec = tween(600),
        label = "downloads",
    )
    // The "other" share is used minus downloads, for example 0.60 − 0.25 = 0.35. It is clamped at
    // 0 so a downloads fraction above the used fraction cannot give a negative width. Both
    // fractions animate over 600 ms whenever info changes.
    val otherFrac by animateFloatAsState(
        targetValue = (info.usedFraction - info.downloadsFraction).coerceAtLeast(0f),
        animationSpec = tween(600),
        label = "other",
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(LocalCinemaColors.current.surfaceRaised)
            .padding(t.spacingLg),
    ) {
        Text(
            text = stringResource(R.string.storage_label).uppercase(),
            color = LocalCinemaColors.current.textMedium,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(t.spacingXs))
        Text(
            text = MediaFormats.formatFileSize(info.downloadsBytes),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.displaySmall.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(t.spacingLg))

        // Barra segmentada: downloads e outros arquivos.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .clip(PillShape)
                .background(LocalCinemaColors.current.divider),
        ) {
            // Each segment is drawn only when its fraction is above 0. The downloads box takes its
            // fraction of the whole track width.
            if (downloadsFrac > 0f) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(downloadsFrac)
                        .background(MaterialTheme.colorScheme.primary),
                )
            }
            // Example with downloads at 0.25 and other at 0.35: 0.35 / 0.75 ≈ 0.467 of the
            // remaining width, which is 0.35 of the full track. When downloads reach 1, the 0.001
            // floor keeps the divisor from becoming zero, and coerceIn caps the result at 1.
            if (otherFrac > 0f) {
                // A fração é relativa à largura que sobra após o segmento de downloads.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth((otherFrac / (1f - downloadsFrac).coerceAtLeast(0.001f)).coerceIn(0f, 1f))
                        .background(LocalCinemaColors.current.faint),
                )
            }
        }
        Spacer(Modifier.height(t.spacingMd))

        // The legend colours match the bar: primary for downloads, faint for other files, and
        // divider for free space, which is the colour of the empty track behind the segments.
        Row(horizontalArrangement = Arrangement.spacedBy(t.spacingLg)) {
            StorageRow(
                MaterialTheme.colorScheme.primary,
                stringResource(R.string.downloads_label),
                MediaFormats.formatFileSize(info.downloadsBytes),
            )
            StorageRow(
                LocalCinemaColors.current.faint,
                stringResource(R.string.storage_other_label),
                MediaFormats.formatFileSize((info.usedBytes - info.downloadsBytes).coerceAtLeast(0L)),
            )
            StorageRow(
                LocalCinemaColors.current.divider,
                stringResource(R.string.storage_free_label),
                MediaFormats.formatFileSize(info.freeBytes),
            )
        }

        // The warning appears only when info.isLow is set. The icon has no content description,
        // because the text beside it carries the message.
        if (info.isLow) {
            Spacer(Modifier.height(t.spacingMd))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(t.iconSm),
                    tint = LocalCinemaColors.current.warning,
                )
                Spacer(Modifier.width(t.spacingSm))
                Text(
                    text = stringResource(R.string.storage_low),
                    color = LocalCinemaColors.current.warning,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/** Linha cor + label métrica. */
@Composable
fun StorageRow(color: Color, label: String, value: String) {
    // Draws a 10 dp coloured dot next to a two-line label and value column.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(10.dp)
                .clip(PillShape)
                .background(color),
        )
        Spacer(Modifier.width(LocalCinemaDimensions.current.spacingXs))
        Column {
            Text(
                text = label,
                color = LocalCinemaColors.current.textMedium,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Screen entry point that takes its view model from Hilt. The two dialogs are composed before the
 * main column, and only while their state flags are set. Back and download-management navigation
 * go straight to the caller's lambdas; everything else goes through intents.
 */
@Composable
fun StorageScreen(
    onBack: () -> Unit,
    onDownloads: () -> Unit,
    viewModel: StorageViewModel = hiltViewModel(),
) {
    val t = LocalCinemaDimensions.current
    // collectAsState recomposes the screen on every uiState emission. settings and info are read
    // from that one state snapshot.
    val state by viewModel.uiState.collectAsState()
    val settings = state.settings
    val info = state.info

    // Confirma remoção de downloads.
    if (state.showDeleteAllDialog) {
        // Confirming sends ConfirmDeleteAll, and dismissing sends ShowDeleteAll(false). Deletion
        // is requested only from this dialog, never directly from the list row.
        ConfirmDialog(
            title = stringResource(R.string.storage_delete_all_title),
            message = stringResource(R.string.delete_downloads_message),
            confirmText = stringResource(R.string.action_delete),
            onConfirm = { viewModel.onIntent(StorageIntent.ConfirmDeleteAll) },
            onDismiss = { viewModel.onIntent(ShowDeleteAll(false)) },
            destructive = true,
        )
    }

    // Seleciona o limite de tamanho dos downloads.
    if (state.showLimitSheet) {
        // Option 0L is labelled with the no-limit string. Every other value is formatted as a file
        // size, for example 2L * 1024 * 1024 * 1024 = 2147483648 bytes.
        val noLimitLabel = stringResource(R.string.storage_no_limit)
        // Each option is a pair of byte value and label. The current settings.maxDownloadBytes is
        // passed as the selection, and picking one sends SetMaxBytes with that byte value.
        OptionPickerDialog(
            title = stringResource(R.string.storage_limit_label),
            options = sizeOptions.map { bytes ->
                val optionLabel = if (bytes == 0L) noLimitLabel else MediaFormats.formatFileSize(bytes)
                bytes to optionLabel
            },
            selected = settings.maxDownloadBytes,
            onSelect = { selected -> viewModel.onIntent(SetMaxBytes(selected)) },
            onDismiss = { viewModel.onIntent(ShowLimitSheet(false)) },
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        CinemaTopBar(
            title = stringResource(R.string.storage_screen_title),
            onNavigateBack = onBack,
        )

        // Only this inner column scrolls, so the top bar stays fixed above the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = t.spacingSm, bottom = t.spacingHuge),
        ) {
            StorageUsage(
                info = info,
                modifier = Modifier.padding(horizontal = t.screenPadding),
            )
            Spacer(Modifier.height(t.sectionSpacing))

            // This row calls onDownloads directly and sends no intent.
            SettingsGroup(title = stringResource(R.string.storage_manage_group)) {
                SettingsRow(
                    title = stringResource(R.string.manage_downloads_button),
                    subtitle = stringResource(R.string.storage_manage_hint),
                    onClick = onDownloads,
                )
            }
            Spacer(Modifier.height(t.sectionSpacing))

            SettingsGroup(title = stringResource(R.string.storage_automatic_group)) {
                // Tapping this row only opens the limit dialog through ShowLimitSheet(true); the
                // limit itself changes when an option is picked.
                SettingsRow(
                    title = stringResource(R.string.storage_limit_label),
                    subtitle = stringResource(R.string.storage_limit_hint),
                    onClick = { viewModel.onIntent(ShowLimitSheet(true)) },
                )
                // Tapping the row sends the negation of the current autoDeleteWatched value, while
                // the switch sends the value it reports. Both paths use SetAutoDelete.
                SettingsRow(
                    title = stringResource(R.string.storage_auto_delete),
                    subtitle = stringResource(R.string.storage_auto_delete_hint),
                    onClick = { viewModel.onIntent(SetAutoDelete(!settings.autoDeleteWatched)) },
                ) { Switch(checked = settings.autoDeleteWatched, onCheckedChange = { viewModel.onIntent(SetAutoDelete(it)) }) }
            }
            Spacer(Modifier.height(t.sectionSpacing))

            // Internal storage is always offered; external only while a second volume is mounted.
            SettingsGroup(title = stringResource(R.string.storage_location_label)) {
                // listOfNotNull drops the external entry when state.externalAvailable is false,
                // leaving only internal storage. Each row's subtitle uses info.freeBytes and
                // info.totalBytes, whichever location it stands for.
                listOfNotNull(
                    StorageLocation.INTERNAL to stringResource(R.string.storage_location_internal),
                    if (state.externalAvailable) StorageLocation.EXTERNAL to stringResource(R.string.storage_location_external) else null,
                ).forEach { (location, label) ->
                    SettingsRow(
                        title = label,
                        subtitle = stringResource(R.string.storage_location_free, MediaFormats.formatFileSize(info.freeBytes), MediaFormats.formatFileSize(info.totalBytes)),
                        onClick = { viewModel.onIntent(SetLocation(location)) },
                    ) { RadioButton(selected = settings.location == location, onClick = { viewModel.onIntent(SetLocation(location)) }) }
                }
            }
            // The radio button is selected when settings.location equals the row's location.
            // Tapping either the row or the radio sends SetLocation for that location.
            Spacer(Modifier.height(t.sectionSpacing))

            SettingsGroup {
                // This group has no title. The subtitle shows the current downloads size, and
                // tapping only opens the confirmation dialog.
                SettingsRow(
                    title = stringResource(R.string.storage_delete_all_title),
                    subtitle = MediaFormats.formatFileSize(info.downloadsBytes),
                    onClick = { viewModel.onIntent(ShowDeleteAll(true)) },
                )
            }
        }
    }
}
