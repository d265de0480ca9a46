/*
 * Holds one season's UI state; only seasonNumber is required, and the other fields default to
 * empty, not loading and collapsed.
 */
package app.tvdetail

import app.data.ErrorReason
import com.fentenex.cinema.domain.model.SeasonDetail

data class SeasonUiState(
 val seasonNumber: Int,
 val detail: SeasonDetail? = null,
 val isLoading: Boolean = false,
 val error: ErrorReason? = null,
 val expanded: Boolean = false,
)
