package app.browse

import com.fentenex.cinema.domain.model.TimeWindow

/** Shows the trending list of another time window. */
data class SetTimeWindow(val window: TimeWindow) : TrendingAction
