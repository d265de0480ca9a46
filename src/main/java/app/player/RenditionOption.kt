package app.player

import androidx.compose.runtime.Composable

/** A quality choice: its label and details; the chosen one is marked. */
@Composable
fun RenditionOption(label: String, details: String?, isSelected: Boolean, onSelect: () -> Unit) =
    SettingsRow(label, details, isSelected, onSelect)
