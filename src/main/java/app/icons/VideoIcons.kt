package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the video cards. */
object VideoIcons {
    /** The play mark drawn over a video's thumbnail. */
    fun play(): ImageVector = Icons.Filled.PlayArrow
}
