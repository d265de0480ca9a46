package app.navigation

/** Leave the screen: the navigator pops back. */
object NavigateBackAction

/** The account page; the app has none, so a navigator ignores it. */
object OpenAccountAction

/** The preferences of the settings hub. */
object OpenPreferencesAction

/** The storage settings. */
object OpenStorageAction

/** The help page; the app has none, so a navigator ignores it. */
object OpenHelpAction

/** The about page. */
object OpenAboutAction

/** The privacy page; the app has none, so a navigator ignores it. */
object OpenPrivacyAction

/** The licences page; the app has none, so a navigator ignores it. */
object OpenLicensesAction
