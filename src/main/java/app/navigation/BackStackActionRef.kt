package app.navigation

import androidx.navigation.NavHostController

// Exposes popBackStack as a plain callback, dropping its Boolean result.
internal fun popBackStackAction(navController: NavHostController): () -> Unit =
    navController::popBackStack
