package app.home

import com.fentenex.cinema.domain.model.WatchProgress

/** Requests removal of a continue-watching entry. */
data class RequestRemoveProgress(val progress: WatchProgress) : HomeIntent
