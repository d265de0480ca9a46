/*
 * Implements one function type for many selectors: kind, fixed at construction, picks which cast
 * applies and what invoke returns for its single argument. Most kinds pull an id or name from a
 * domain model. Some build string keys, one returns a Boolean and two return Unit.
 */
package app.browse

import com.fentenex.cinema.domain.model.CastMember
import com.fentenex.cinema.domain.model.Creator
import com.fentenex.cinema.domain.model.CrewMember
import com.fentenex.cinema.domain.model.Episode
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.ImageAsset
import com.fentenex.cinema.domain.model.Keyword
import com.fentenex.cinema.domain.model.Network
import com.fentenex.cinema.domain.model.PersonCredit
import com.fentenex.cinema.domain.model.ProductionCompany
import com.fentenex.cinema.domain.model.SeasonSummary
import com.fentenex.cinema.domain.model.Video
import app.image.ImageModel
import app.overlay.OverlayState

class MappingFunction(private val kind: Int) : (Any?) -> Any? {
  /**
   * No kind is checked against its argument's type, so an argument of another type throws
   * ClassCastException; kinds 12 to 15 and any unlisted number fall to the else branch.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> { p1.let { it as GenreTile }.let { it.genre.id } }
    // Joins id, order and character, e.g. id 7, order 0, character Anna gives "7_0_Anna", so one
    // person in two roles yields distinct keys.
    1 -> { p1.let { it as CastMember }.let { "${it.id}_${it.order}_${it.character}" } }
    2 -> { p1.let { it as ImageAsset }.filePath }
    3 -> { p1.let { it as CrewMember }.let { "${it.id}_${it.job}" } }
    4 -> { p1.let { it as Video }.id }
    5 -> kotlin.Unit
    6 -> { p1.let { it as CrewMember }.name }
    7 -> { p1.let { it as CrewMember }.name }
    8 -> { p1.let { it as Genre }.id }
    9 -> { p1.let { it as ProductionCompany }.name }
    10 -> { p1.let { it as Keyword }.id }
    11 -> { p1.let { it as CrewMember }.name }
    16 -> { p1.let { it as PersonCredit }.id }
    17 -> { p1.let { it as PersonCredit }.id }
    // Returns the argument itself, only checked to be an ImageModel or null.
    18 -> { p1 as ImageModel? }
    19 -> kotlin.Unit
    20 -> { p1.let { it as Episode }.id }
    21 -> { p1.let { it as Genre }.id }
    // True for season number 0, false for every other number.
    22 -> { p1.let { it as SeasonSummary }.seasonNumber == 0 }
    23 -> { p1.let { it as SeasonSummary }.seasonNumber }
    24 -> { p1.let { it as Episode }.let { "ep_${it.id}" } }
    25 -> { p1.let { it as Network }.name }
    26 -> { p1.let { it as ProductionCompany }.name }
    27 -> { p1.let { it as Creator }.name }
    28 -> { p1.let { it as SeasonSummary }.id }
    else -> { p1.let { it as OverlayState }.copy(dismissed = true) }
  }
}
