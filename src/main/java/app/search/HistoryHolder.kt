/*
 * Holds the watch history repository for callers; defines no own behaviour.
 */
package app.search

import app.repository.WatchHistoryRepository

class HistoryHolder(val repository: WatchHistoryRepository)
