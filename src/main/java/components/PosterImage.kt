package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A remote image at the aspect of [imageType], over a plain surface while it loads or when [url] is null. */
@Composable
fun PosterImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    imageType: ImageType = ImageType.POSTER,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier.aspectRatio(imageType.aspectRatio).background(MaterialTheme.colorScheme.surfaceVariant),
        contentScale = ContentScale.Crop,
    )
}
