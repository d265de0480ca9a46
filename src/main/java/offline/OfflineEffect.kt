package offline

/** One-off effects of the offline screen. */
internal sealed interface OfflineEffect {
    /** A connection is back and answered the probe. */
    data object ConnectivityRestored : OfflineEffect
}
