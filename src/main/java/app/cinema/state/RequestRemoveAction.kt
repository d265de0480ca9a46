/*
 * Wraps a possibly null WatchProgress as a ProgressAction printed as RequestRemove.
 */
package app.cinema.state

import com.fentenex.cinema.domain.model.WatchProgress

data class RequestRemoveAction(val progress: WatchProgress?) : ProgressAction {
	override fun toString(): String = "RequestRemove(progress=${this.progress})"
}
