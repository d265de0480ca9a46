package ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.LocalDimens
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import app.theme.ScenaExtendedColors

/** The theme's extra colours, under the name the collection card reads them by. */
@Composable
@ReadOnlyComposable
fun appColors(): ScenaExtendedColors = LocalScenaExtendedColors.current

/** The theme's sizes, under the name the collection card reads them by. */
@Composable
@ReadOnlyComposable
fun appDimens(): ScenaDimens = LocalDimens.current

/** The mark of a watched title. */
fun completedIcon(): ImageVector = Icons.Filled.CheckCircle
