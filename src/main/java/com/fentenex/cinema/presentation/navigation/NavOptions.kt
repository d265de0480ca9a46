package com.fentenex.cinema.presentation.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * The options of a tab switch (the block of [navigateTopLevel]): back to Home saving the left
 * tab's state, single top, and the target tab's saved state restored.
 */
fun configureNavOptions(builder: NavOptionsBuilder) {
    builder.popUpTo(ScenaRoute.Home) { saveState = true }
    builder.launchSingleTop = true
    builder.restoreState = true
}
