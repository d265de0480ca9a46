package app.image

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a "watched" action. */
val WatchedIcon: ImageVector get() = Icons.Filled.CheckCircle
