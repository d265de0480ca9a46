package app.home

/** Events the home screen sends to its view model. */
interface HomeIntent
