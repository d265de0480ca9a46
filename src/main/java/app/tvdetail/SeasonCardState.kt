package app.tvdetail

/** What a season card shows of the viewer's state: the watched fraction and whether it is the selected season. */
data class SeasonCardState(val progress: Float, val isSelected: Boolean)
