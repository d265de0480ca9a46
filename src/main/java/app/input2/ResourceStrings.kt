package app.input2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.browse.MappingFunction
import app.data.ImageUrls
import app.theme.LocalDimens
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaShapes
import app.ui.components.SectionTitle
import com.fentenex.cinema.domain.model.ImageAsset
import components.ImageType
import components.PosterImage

/** Labelled rows and titled image rows of the detail cards. */
object ResourceStrings {
    /** One fact of a details card: the label on the left, the value on the right. */
    @Composable
    fun Label(label: String, value: String) {
        val dimens = LocalDimens.current
        Row(Modifier.fillMaxWidth().padding(vertical = dimens.spacingExtraSmall), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, color = LocalScenaExtendedColors.current.textSecondary, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.width(dimens.spacingMedium))
            Text(value, modifier = Modifier.weight(1f), textAlign = TextAlign.End, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** A titled row of backdrop images. */
    @Composable
    fun Title(title: String, images: List<ImageAsset>) {
        val dimens = LocalDimens.current
        SectionTitle(title)
        Spacer(Modifier.height(dimens.spacingSmall))
        LazyRow(contentPadding = PaddingValues(horizontal = dimens.screenPadding), horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall)) {
            items(images, key = { MappingFunction(2)(it)!! }) { image ->
                PosterImage(ImageUrls.buildW780Url(image.filePath), null, Modifier.width(240.dp).clip(ScenaShapes.card), ImageType.BACKDROP)
            }
        }
    }
}
