package app.tvdetail

/** The user asked to lock the screen. */
object LockUiState : ScreenAction
