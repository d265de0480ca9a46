package netcheck

import android.os.SystemClock
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

/** The badge before any connectivity arrives: shown online, no probe run yet. */
internal val InitialBadge = BadgeState(true, false, false, LockAttempt.NONE, false, Long.MIN_VALUE / 2)

/**
 * Folds each connectivity change into the badge and sends every step. Online always wins; an
 * offline report is confirmed by a probe, started at most once every 4 seconds and only while the
 * badge shows online; "back online" shows for 2.5 seconds after the offline state was shown.
 */
internal suspend fun ProducerScope<BadgeState>.foldBadge(monitor: NetworkMonitor) {
    var badge = InitialBadge
    monitor.state.collect { event ->
        val previous = badge
        val now = SystemClock.elapsedRealtime()
        badge = when {
            event.online -> previous.copy(
                shownOnline = true,
                offlineShown = false,
                showBackOnline = previous.offlineShown,
                connectionType = event.connectionType,
                probeInFlight = false,
            )
            previous.probeInFlight || !previous.shownOnline || now - previous.lastProbeAtMs < 4_000L ->
                previous.copy(connectionType = event.connectionType)
            else -> previous.copy(probeInFlight = true, lastProbeAtMs = now, connectionType = event.connectionType)
        }
        send(badge)
        if (badge.showBackOnline && !previous.showBackOnline) {
            delay(2_500L)
            badge = badge.copy(showBackOnline = false)
            send(badge)
        }
        if (!badge.probeInFlight || previous.probeInFlight) return@collect
        val reachable = monitor.probe() || monitor.currentState().online
        badge = if (reachable) {
            badge.copy(shownOnline = true, offlineShown = false, probeInFlight = false)
        } else {
            badge.copy(shownOnline = false, offlineShown = true, showBackOnline = false, probeInFlight = false)
        }
        send(badge)
    }
}
