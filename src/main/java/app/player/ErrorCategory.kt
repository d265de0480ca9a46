package app.player

/** Category of a playback failure, shown in the error panel and the diagnostics text. */
enum class ErrorCategory {
    OFFLINE,
    DNS,
    TLS,
    CONNECTION,
    TIMEOUT,
    HTTP,
    NO_SOURCE,
    CATALOG,
    DECODE,
    CONTENT,
    PLAYER,
}

/** PlaybackErrorUtils' name for the same categories. */
typealias PlaybackErrorCategory = ErrorCategory
