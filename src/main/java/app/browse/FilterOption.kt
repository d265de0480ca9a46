package app.browse

/** One chip above a list: its label and the value it selects. */
data class FilterOption(val label: String, val value: Any?)
