/*
 * Builds one selectable chip per value and label pair in config. A chip is selected when its value
 * equals payload. A tap runs an OptionSelectAction that hands that value to callback. The generic
 * cast of config is unchecked, so a list of the wrong element type fails only when a pair is
 * destructured.
 */
package app.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.components.SelectableChip

// The browse filter chips of DetailScreenLambda (kind 1), moved here unchanged so that they are
// built; the chip and its click action are written below.

@Composable
internal fun FilterOptionChips(payload: Any?, config: Any?, callback: (Any?) -> Unit) {
                val onSelect = callback as (Any?) -> Unit
                // config holds (value, label) pairs; a chip is selected when its value equals
                // payload, so with duplicate values several chips can show as selected.
                for ((value, label) in config as List<Pair<Any?, String>>) {
                    // The click is remembered per onSelect and value, so a chip keeps the same
                    // action object across recompositions until either changes.
                    FilterChipItem(
                        label = label,
                        selected = value == payload,
                        onClick = remember(onSelect, value) { OptionSelectAction(onSelect, value, 0) }
                    )
                }
}

/** One filter chip showing [label], marked when [selected]. */
@Composable
internal fun FilterChipItem(label: String, selected: Boolean, onClick: () -> Unit) = SelectableChip(label, selected, onClick)

/** Hands [value] to [onSelect]; kind 0 is the only kind its callers build. */
internal class OptionSelectAction(private val onSelect: (Any?) -> Unit, private val value: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() = onSelect(value)
}
