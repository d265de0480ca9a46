/*
 * Appends the lower part of a movie detail screen to a list of builder lambdas. Each lambda adds
 * one lazy item when it is later run inside a LazyListScope. The order of the appends is the
 * on-screen order: tagline, overview and directors, then cast, crew, similar titles and
 * recommendations. Taps on people and movies reach the caller only as ids, through the two
 * callbacks.
 */
package app.moviedetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.common.CastRow
import app.common.CrewRow
import app.common.OverviewText
import components.MediaCarousel as MediaRow
import app.theme.ScenaDimens
import app.theme.LocalScenaExtendedColors as ScenaExtendedColors
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.MovieDetail

// -------------------- Sections: overview, then cast, crew, similar, recs --------------------
internal fun kotlin.collections.MutableList<androidx.compose.foundation.lazy.LazyListScope.() -> Unit>.addSections(
    detail: MovieDetail,
    dimens: ScenaDimens,
    onMovieClick: (Int) -> Unit,
    onPersonClick: (Int) -> Unit
) {
    // Overview + Directed by: ONE item
    this += {
        item {
            Column(Modifier.padding(horizontal = dimens.screenPadding)) {
                // A blank tagline skips both the text and its spacer, so the overview starts at
                // the top of the column.
                if (detail.tagline.isNotBlank()) {
                    Text(
                        text = detail.tagline, color = ScenaExtendedColors.current.textMedium,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium)
                    )
                    Spacer(Modifier.height(dimens.spacingSm))
                }
                OverviewText(detail.overview)
                if (detail.directors.isNotEmpty()) {
                    Spacer(Modifier.height(dimens.spacingMd))
                    Row {
                        Text(
                            stringResource(R.string.directed_by),
                            color = ScenaExtendedColors.current.textMedium,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(Modifier.width(dimens.spacingXs))
                        // Every director is listed, but a tap opens only the first one; with two
                        // directors shown as "A, B", either tap goes to A's id.
                        Text(
                            detail.directors.joinToString(", ") { it.name },
                            modifier = Modifier.clickable { onPersonClick(detail.directors.first().id) },
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold)
                        )
                    }
                }
            }
        }
    }
    // Only the first 20 cast entries are passed, and this item is emitted even when the cast is
    // empty, unlike the crew and carousel items below.
    this += { item { CastRow(stringResource(R.string.section_cast), detail.cast.take(20), onPersonClick) } }
    this += {
        item {
            // Merges directors, writers and producers in that order, keeps each person id once
            // (the first role wins) and then caps the list at 15. A director who also wrote the
            // film appears once, under the director entry.
            val crew = (detail.directors + detail.writers + detail.producers)
                .distinctBy { it.id }.take(15)
            if (crew.isNotEmpty()) CrewRow(stringResource(R.string.section_crew), crew, onPersonClick)
        }
    }
    this += {
        item {
            // Emptiness is checked before filtering, so a list whose posters are all missing or
            // blank still renders the carousel, with no entries in it.
            if (detail.similar.isNotEmpty()) {
                // Only titles with a non-blank poster path are shown; a null path counts as
                // missing.
                MediaRow(
                    stringResource(R.string.section_more_like_this),
                    detail.similar.filter { it.posterPath?.isNotBlank() == true },
                    { onMovieClick(it.id) }
                )
            }
        }
    }
    this += {
        item {
            // Same rule as the similar-titles row: the unfiltered list is tested for emptiness,
            // then titles without a poster are dropped.
            if (detail.recommendations.isNotEmpty()) {
                MediaRow(
                    stringResource(R.string.section_recommendations),
                    detail.recommendations.filter { it.posterPath?.isNotBlank() == true },
                    { onMovieClick(it.id) }
                )
            }
        }
    }
}
