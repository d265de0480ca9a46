package app.cinema.state

/** One-shot events the library view model sends to its screen. */
interface DownloadEvent
