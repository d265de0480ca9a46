/*
 * Ends a failed load: searchQuery 0 returns the SeasonUiState with isLoading false and unread's
 * error, while any other value does the same for a HomeSection.
 */
package app.tvdetail

import app.data.ErrorResult
import app.home.HomeSection

internal class FilterMapper(val unread: ErrorResult, val searchQuery: Int) : (Any?) -> Any? {
 override fun invoke(value: Any?): Any? {
  return when (searchQuery) {
   0 -> (value as SeasonUiState).copy(isLoading = false, error = unread.error)
   else -> (value as HomeSection).copy(loading = false, error = unread.error)
  }
 }
}
