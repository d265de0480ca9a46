package app.home

/** Toggle watchlist for a [HeroItem]. */
data class ToggleHeroWatchlist(val item: HeroItem) : HomeIntent
