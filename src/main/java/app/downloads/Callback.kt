package app.downloads

/** What the progress screen runs when its view model says the download is gone: leave the screen. */
typealias Callback = () -> Unit
