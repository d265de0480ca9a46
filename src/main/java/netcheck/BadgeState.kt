package netcheck

/** State behind the connectivity badge. */
internal data class BadgeState(
    val shownOnline: Boolean,
    val offlineShown: Boolean,
    val showBackOnline: Boolean,
    val connectionType: LockAttempt,
    val probeInFlight: Boolean,
    val lastProbeAtMs: Long,
)
