package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The back arrow (mirrored for right-to-left layouts). */
fun backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
