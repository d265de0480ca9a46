package app.browse

/** Flips the "only unreleased" filter of the upcoming list. */
data object ToggleOnlyUnreleasedAction : SettingsStateMarker

/** Asks for the next page of the upcoming list. */
data object LoadMoreAction : SettingsStateMarker

/** Reloads the upcoming list when it is empty, else asks for the next page. */
data object RefreshAction : SettingsStateMarker
