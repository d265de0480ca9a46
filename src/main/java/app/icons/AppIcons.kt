package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the library rows draw. */
object AppIcons {
    /** The clear-cache row's icon. */
    fun actionIcon(): ImageVector = Icons.Filled.DeleteSweep
}
