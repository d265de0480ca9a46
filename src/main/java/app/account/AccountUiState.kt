package app.account

/** The account line's state: the text shown after "joined". */
data class AccountUiState(val name: String)
