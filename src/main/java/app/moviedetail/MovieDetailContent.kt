/*
 * Renders the movie detail screen's details card and its image strip, taking all spacing from the
 * AppDimens passed in. MovieDetailContent draws a headed, rounded surface column of labelled
 * facts, followed by a horizontal row of keyword chips when there are keywords.
 * MovieBackdropsContent hands at most twelve backdrops to ResourceStrings.Title under the images
 * heading.
 */
package app.moviedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.input2.ResourceStrings
import app.theme.AppDimens
import app.theme.ScenaShapes as AppShapes
import app.theme.AppTheme
import app.data.MediaFormats
import app.ui.components.SectionTitle
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.MovieDetail

@Composable
internal fun MovieDetailContent(movie: MovieDetail, resources: AppDimens) {
    Spacer(Modifier.height(resources.sectionSpacing))
    SectionTitle(stringResource(R.string.details))
    Spacer(Modifier.height(resources.titleSpacing))
    // The order of modifiers matters: the first padding sets the outer screen margin before clip
    // and background shape the card, and the last padding insets the content inside the coloured
    // surface.
    Column(
        modifier = Modifier
            .padding(horizontal = resources.screenPadding)
            .clip(AppShapes.card)
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = resources.spacingMedium, vertical = resources.spacingSmall)
    ) {
        ResourceStrings.Label(stringResource(R.string.status), movie.status)
        ResourceStrings.Label(stringResource(R.string.release_date), MediaFormats.formatLongDate(movie.releaseDate))
        // The original title is passed only when it differs from the displayed title; otherwise
        // Label receives an empty string.
        ResourceStrings.Label(stringResource(R.string.original_title), if (movie.originalTitle != movie.title) movie.originalTitle else "")
        ResourceStrings.Label(stringResource(R.string.original_language), MediaFormats.formatLanguageName(movie.originalLanguage))
        // Budget and revenue both go through the same currency formatter as raw values from the
        // movie model.
        ResourceStrings.Label(stringResource(R.string.budget), MediaFormats.formatCurrency(movie.budget))
        ResourceStrings.Label(stringResource(R.string.revenue), MediaFormats.formatCurrency(movie.revenue))
        // Company names are joined with the default comma-and-space separator, so a movie with no
        // companies yields an empty string.
        ResourceStrings.Label(stringResource(R.string.production_companies), movie.productionCompanies.joinToString { it.name })
        // The keywords heading, its spacers and the chip row are all skipped when the movie has no
        // keywords.
        if (movie.keywords.isNotEmpty()) {
            Spacer(Modifier.height(resources.spacingSmall))
            Text(
                text = stringResource(R.string.keywords),
                color = AppTheme.extendedColors.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(resources.spacingSmall))
            // The horizontal LazyRow scrolls on its own inside the card, and its bottom padding
            // keeps the chips off the card's lower edge.
            LazyRow(
                contentPadding = PaddingValues(bottom = resources.spacingSmall),
                horizontalArrangement = Arrangement.spacedBy(resources.spacingSmall)
            ) {
                // No key is given, so chips are tracked by their position in the list.
                items(movie.keywords) { keyword -> KeywordChip(keyword) }
            }
        }
    }
}

@Composable
internal fun MovieBackdropsContent(movie: MovieDetail, resources: AppDimens) {
    // The backdrop section is only shown when there is more than one image
    if (movie.backdrops.size > 1) {
        Spacer(Modifier.height(resources.sectionSpacing))
        // take(12) caps the list: 20 backdrops pass only the first 12, while 3 pass all 3.
        ResourceStrings.Title(stringResource(R.string.images), movie.backdrops.take(12))
    }
}
