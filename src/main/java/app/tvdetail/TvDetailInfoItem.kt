package app.tvdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.data.MediaFormats
import app.theme.CardShape
import app.theme.ScenaDimens as DimensionDefaults
import app.ui.components.FactRow
import app.ui.components.ImageRow
import app.ui.components.SectionTitle
import com.fentenex.cinema.domain.model.TvDetail

/** kind 0 draws the facts card, kind 1 the backdrop images. */
class TvDetailInfoItem private constructor(
    val kind: Int,
    val dimens: DimensionDefaults,
    val tvDetail: TvDetail,
) {

    /**
     * This constructor always makes kind 0, the facts card.
     */
    constructor(dimens: DimensionDefaults, tvDetail: TvDetail) : this(0, dimens, tvDetail)

    /**
     * This constructor always makes kind 1, the backdrop images.
     */
    constructor(tvDetail: TvDetail, dimens: DimensionDefaults) : this(1, dimens, tvDetail)

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                Spacer(Modifier.height(dimens.sectionSpacing))
                SectionTitle(stringResource(2131755278))
                Spacer(Modifier.height(dimens.titleSpacing))
                // The horizontal padding is applied before the clip and the background, so the
                // card is inset from the screen edge; the second padding spaces the rows inside
                // the card.
                Column(
                    modifier = Modifier
                        .padding(horizontal = dimens.screenPadding)
                        .clip(CardShape)
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(horizontal = dimens.cardHorizontalPadding, vertical = dimens.cardVerticalPadding),
                ) {
                    FactRow(stringResource(2131755308), tvDetail.status)
                    FactRow(stringResource(2131755279), MediaFormats.formatMediumDate(tvDetail.firstAirDate))
                    FactRow(stringResource(2131755284), MediaFormats.formatMediumDate(tvDetail.lastAirDate))
                    // joinToString uses its default ", " separator, and an empty list gives an
                    // empty string.
                    FactRow(stringResource(2131755286), tvDetail.networks.joinToString { it.name })
                    // The original name is shown only when it differs from the display name;
                    // otherwise the value passed is empty.
                    FactRow(
                        stringResource(2131755291),
                        if (tvDetail.originalName != tvDetail.name) tvDetail.originalName else "",
                    )
                    FactRow(stringResource(2131755290), MediaFormats.formatLanguageName(tvDetail.originalLanguage))
                    FactRow(stringResource(2131755294), tvDetail.productionCompanies.joinToString { it.name })
                    val next = tvDetail.nextEpisodeToAir
                    // The next and last episode rows are added only when present. Each joins a
                    // formatted season/episode label and the medium air date with two spaces.
                    if (next != null) {
                        FactRow(
                            stringResource(2131755287),
                            stringResource(2131755274, next.seasonNumber, next.episodeNumber) + "  " +
                                MediaFormats.formatMediumDate(next.airDate),
                        )
                    }
                    val last = tvDetail.lastEpisodeToAir
                    if (last != null) {
                        FactRow(
                            stringResource(2131755285),
                            stringResource(2131755274, last.seasonNumber, last.episodeNumber) + "  " +
                                MediaFormats.formatMediumDate(last.airDate),
                        )
                    }
                }
            }
            else -> {
                // The images row needs at least two backdrops; with zero or one, nothing is drawn
                // at all, spacer included. At most 12 are shown.
                if (tvDetail.backdrops.size > 1) {
                    Spacer(Modifier.height(dimens.sectionSpacing))
                    ImageRow(stringResource(2131755281), tvDetail.backdrops.take(12))
                }
            }
        }
    }
}
