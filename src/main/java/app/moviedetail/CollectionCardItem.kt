package app.moviedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.data.ImageUrls
import app.theme.AppTextStyles
import app.theme.ScenaDimens
import app.theme.ScenaShapes
import app.theme.AppTheme as ScenaTheme
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.CollectionSummary
import com.fentenex.cinema.domain.model.MovieDetail
import components.ImageType
import components.PosterImage as ScenaImage

// The movie's collection banner: the movie-detail item of the merged DetailListItem.kt, moved here
// unchanged.

@Composable
internal fun LazyItemScope.CollectionCardItem(
    collection: CollectionSummary,
    movie: MovieDetail,
    onCollectionClick: (Int) -> Unit,
    dimens: ScenaDimens,
) {
    // The spacer sits outside the card so it is not part of the clickable area.
    Spacer(Modifier.height(dimens.sectionSpacing))
    Box(
        modifier = Modifier
            .padding(horizontal = dimens.screenPadding)
            .fillMaxWidth()
            .height(dimens.collectionCardHeight)
            .clip(ScenaShapes.card)
            .clickable { onCollectionClick(collection.id) },
    ) {
        // Falls back to the movie's own backdrop when the collection has none
        val backdropPath = collection.backdropPath
        ScenaImage(
            url = ImageUrls.buildW780Url(backdropPath ?: movie.backdropPath),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            imageType = ImageType.BACKDROP,
        )
        // The scrim is drawn after the image and before the text column, so it darkens the
        // backdrop under the white title without covering the text.
        Box(Modifier.fillMaxSize().background(ScenaTheme.extendedColors.imageScrim))
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(dimens.spacingExtraLarge),
        ) {
            Text(
                text = stringResource(R.string.detail_part_of_collection),
                color = ScenaTheme.extendedColors.textSecondary,
                style = AppTextStyles.Overline,
            )
            // Collection names are capped at two lines with an ellipsis, so the text fits inside
            // the fixed card height.
            Text(
                text = collection.name,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(dimens.spacingSmall))
            Text(
                text = stringResource(R.string.detail_view_collection),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
