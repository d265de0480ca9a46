package usecase

import app.account.AccountRepository

/** Gives the language screen the catalogue's configuration lists (languages, translations, countries). */
class GetLanguagesUseCase(val repository: AccountRepository)
