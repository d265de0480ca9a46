/*
 * Carries a WatchProgress as a ProgressAction; toString prints it as MarkWatched.
 */
package app.cinema.state

import com.fentenex.cinema.domain.model.WatchProgress

data class MarkWatchedAction(val progress: WatchProgress) : ProgressAction {
	override fun toString(): String = "MarkWatched(progress=${this.progress})"
}
