package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.SectionTitle

/** One viewing total: its value over its label, drawn as the stat tile. */
@Composable
fun StatBox(value: String, label: String, modifier: Modifier) = SectionTitle(value, label, modifier)
