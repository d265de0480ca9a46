package app.components

import androidx.compose.runtime.Composable

/** The list row under the argument names the option lists give it; [onClick]'s result is not used. */
@Composable
fun ListItemRow(text: String, onClick: () -> Any?, selected: Boolean) = ListItemRow(text, selected, { onClick() })
