/*
 * Carries a new content rating limit, written into the parental settings.
 */
package app.parental

import com.fentenex.cinema.domain.model.ContentRatingLimit

internal data class SetRatingLimit(val limit: ContentRatingLimit) : ParentalEvent
