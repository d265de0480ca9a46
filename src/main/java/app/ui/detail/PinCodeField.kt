/*
 * Draws a masked numeric PIN input in one of two layouts, picked by PinStyle. The caller owns
 * textState. Both layouts write every edit straight back into it and read it to render, so the
 * caller sees the raw digits while the field shows only masking dots. The Boxes layout puts a
 * four-dot progress row, driven by the text length, above a labelled field with themed colors.
 * Every other style shows a placeholder field with default colors and a small hint line under it.
 * In both layouts, enabled turns on the error styling and the matching error text.
 */
package app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.ScenaDimens
import app.theme.ScenaExtendedColors
import app.theme.ScenaShapes
import app.ui.entry.EntryFieldSlots
import com.fentenex.cinema.R

// `enabled` flags the entry as rejected: it switches on the error styling and the error text.
@Composable
fun PinCodeField(
    style: PinStyle,
    enabled: Boolean,
    textState: MutableState<String>,
    dims: ScenaDimens,
) {
    // Only PinStyle.Boxes gets the dot row. Every other style falls through to a plain
    // text field, still with masked numeric entry.
    when (style) {
        PinStyle.Boxes -> {
            Column {
                // The dots span the full width and are spaced by spacingSmall.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(dims.spacingSmall),
                ) {
                    // One dot per PIN digit, filled for each character typed so far.
                    repeat(4) { i ->
                        val filled = i < textState.value.length
                        // With text "12", i = 0 and 1 are below length 2 and take the primary
                        // color, while i = 2 and 3 take the divider color; past four characters
                        // all dots stay filled, since nothing trims the input.
                        Box(
                            modifier = Modifier
                                .size(14.dp)
                                .clip(ScenaShapes.dot)
                                .background(
                                    if (filled) MaterialTheme.colorScheme.primary else ScenaExtendedColors.current.divider,
                                ),
                        )
                    }
                }
                // A medium gap separates the dot row from the text field.
                Spacer(modifier = Modifier.height(dims.spacingMedium))
                // The raw text goes into textState unchanged, with no length or digit filter, and
                // only its display is masked by PasswordVisualTransformation.
                OutlinedTextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = PinFieldSlots.label,
                    supportingText = if (enabled) PinFieldSlots.errorText else null,
                    isError = enabled,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.onBackground,
                        unfocusedTextColor = MaterialTheme.colorScheme.onBackground,
                        cursorColor = MaterialTheme.colorScheme.primary,
                        focusedBorderColor = MaterialTheme.colorScheme.primary,
                        unfocusedBorderColor = ScenaExtendedColors.current.divider,
                    ),
                )
            }
        }
        else -> {
            Column {
                // This field has the same state wiring and masking as the Boxes field, but uses a
                // placeholder instead of a label and keeps the default field colors.
                OutlinedTextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = EntryFieldSlots.placeholder,
                    supportingText = if (enabled) EntryFieldSlots.errorText else null,
                    isError = enabled,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                )
                Spacer(modifier = Modifier.height(dims.spacingSmall))
                // The hint is drawn in the secondary text color below the field and shows whether
                // or not the error state is on.
                Text(
                    text = stringResource(R.string.pin_app_lock),
                    color = ScenaExtendedColors.current.secondaryText,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
