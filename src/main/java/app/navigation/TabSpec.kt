/*
 * Describes one bottom-bar tab: its destination, label resource, and selected and unselected
 * icons.
 */
package app.navigation

import com.fentenex.cinema.presentation.navigation.TopLevelDestination
import androidx.compose.ui.graphics.vector.ImageVector

data class TabSpec(
    val destination: TopLevelDestination,
    val labelRes: Int,
    val selectedIcon: ImageVector,
    val icon: ImageVector
)
