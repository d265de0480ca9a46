package app.player

import androidx.compose.runtime.Composable
import app.settings.ActionSettingRow

/** A quality choice: its label and details; the chosen one is marked. */
@Composable
fun RenditionOption(label: String, details: String?, isSelected: Boolean, onSelect: () -> Unit) =
    ActionSettingRow(label, details, if (isSelected) "\u2713" else null, onSelect)
