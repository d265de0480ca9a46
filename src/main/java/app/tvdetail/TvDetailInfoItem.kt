/*
 * Renders one of two trailing sections of the show page from a TvDetail: a card of fact rows or a
 * row of backdrop images. The secondary constructor that is called decides which one, and Content
 * draws the chosen section with the given spacing and padding.
 */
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
import com.fentenex.cinema.R

/** kind 0 draws the facts card, kind 1 the backdrop images. */
class TvDetailInfoItem private constructor(
    val kind: Int,
    val dimens: DimensionDefaults,
    val tvDetail: TvDetail,
) {

    /**
     * Argument order alone picks the section: dimens before tvDetail gives kind 0.
     */
    constructor(dimens: DimensionDefaults, tvDetail: TvDetail) : this(0, dimens, tvDetail)

    /**
     * tvDetail before dimens gives kind 1.
     */
    constructor(tvDetail: TvDetail, dimens: DimensionDefaults) : this(1, dimens, tvDetail)

    @Composable
    fun Content() {
        // Any kind other than 0 falls to the image branch.
        when (kind) {
            0 -> {
                Spacer(Modifier.height(dimens.sectionSpacing))
                SectionTitle(stringResource(R.string.tv_details))
                Spacer(Modifier.height(dimens.titleSpacing))
                // Modifier order matters: the outer padding insets the card from the screen edge,
                // clip and background then fill only that inset area, and the inner padding spaces
                // the rows inside the card.
                Column(
                    modifier = Modifier
                        .padding(horizontal = dimens.screenPadding)
                        .clip(CardShape)
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(horizontal = dimens.cardHorizontalPadding, vertical = dimens.cardVerticalPadding),
                ) {
                    FactRow(stringResource(R.string.tv_status), tvDetail.status)
                    // Air dates go through the same medium-date formatter as the episode rows
                    // below.
                    FactRow(stringResource(R.string.tv_first_air_date), MediaFormats.formatMediumDate(tvDetail.firstAirDate))
                    FactRow(stringResource(R.string.tv_last_air_date), MediaFormats.formatMediumDate(tvDetail.lastAirDate))
                    FactRow(stringResource(R.string.tv_networks), tvDetail.networks.joinToString { it.name })
                    // The original name row gets an empty value whenever it equals the displayed
                    // name.
                    FactRow(
                        stringResource(R.string.tv_original_name),
                        if (tvDetail.originalName != tvDetail.name) tvDetail.originalName else "",
                    )
                    FactRow(stringResource(R.string.tv_original_language), MediaFormats.formatLanguageName(tvDetail.originalLanguage))
                    FactRow(stringResource(R.string.tv_production_companies), tvDetail.productionCompanies.joinToString { it.name })
                    // Next and last episode rows are added only when the detail has them; each
                    // reads as the episode code, two spaces, then the medium date.
                    val next = tvDetail.nextEpisodeToAir
                    if (next != null) {
                        FactRow(
                            stringResource(R.string.tv_next_episode),
                            stringResource(R.string.episode_code, next.seasonNumber, next.episodeNumber) + "  " +
                                MediaFormats.formatMediumDate(next.airDate),
                        )
                    }
                    val last = tvDetail.lastEpisodeToAir
                    if (last != null) {
                        FactRow(
                            stringResource(R.string.tv_last_episode),
                            stringResource(R.string.episode_code, last.seasonNumber, last.episodeNumber) + "  " +
                                MediaFormats.formatMediumDate(last.airDate),
                        )
                    }
                }
            }
            else -> {
                // A single backdrop shows no section at all; with, say, 20 backdrops, only the
                // first 12 are passed to ImageRow.
                if (tvDetail.backdrops.size > 1) {
                    Spacer(Modifier.height(dimens.sectionSpacing))
                    ImageRow(stringResource(R.string.tv_images), tvDetail.backdrops.take(12))
                }
            }
        }
    }
}
