package app.search2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.data.ErrorReason
import app.theme.LocalDimens
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import coil.compose.AsyncImage
import com.fentenex.cinema.R

/** Which kind of picture a [PosterImage] shows; a profile keeps the square-ish crop of a face. */
enum class ImageType { POSTER, PROFILE }

internal val PosterShape = RoundedCornerShape(8.dp)
internal val SearchBarShape = RoundedCornerShape(24.dp)

internal val ScenaDimens.iconSize: Dp get() = iconMd
internal val ScenaDimens.iconSizeSmall: Dp get() = iconSm
internal val ScenaDimens.contentBottomPadding: Dp get() = bottomBarHeight + spacingLg

@Composable
internal fun currentDimens(): ScenaDimens = LocalDimens.current

@Composable
internal fun oscuroDimens(): ScenaDimens = LocalDimens.current

/** The colours the search rows use, read from the Material scheme and the app's extra colours. */
internal class SearchColors(
    val onSurfaceVariant: Color,
    val surfaceVariant: Color,
    val placeholder: Color,
    val rating: Color,
)

@Composable
internal fun currentColors(): SearchColors {
    val scheme = MaterialTheme.colorScheme
    val extended = LocalScenaExtendedColors.current
    return SearchColors(scheme.onSurfaceVariant, scheme.surfaceVariant, extended.textMedium, extended.warning)
}

@Composable
internal fun scenaColors(): SearchColors = currentColors()

/** A remote picture filling [modifier]; a null url leaves the plain surface showing. */
@Composable
internal fun PosterImage(url: String?, contentDescription: String?, modifier: Modifier = Modifier, imageType: ImageType = ImageType.POSTER) {
    val shaped = if (imageType == ImageType.POSTER) modifier.aspectRatio(2f / 3f, matchHeightConstraintsFirst = true) else modifier
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = shaped.background(MaterialTheme.colorScheme.surfaceVariant),
        contentScale = ContentScale.Crop,
    )
}

@Composable
internal fun ErrorState(message: ErrorReason, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message.value.toString(), textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onBackground)
        TextButton(onClick = onRetry) { Text(stringResource(R.string.search_retry)) }
    }
}

@Composable
internal fun EmptyState(icon: ImageVector, title: String, message: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(12.dp))
        Text(title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onBackground)
        Text(message, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A grey stand-in for one result row while the first page loads. */
@Composable
internal fun SkeletonRow() {
    val dimens = currentDimens()
    val shade = MaterialTheme.colorScheme.surfaceVariant
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(dimens.posterWidth, dimens.posterHeight).clip(PosterShape).background(shade))
        Spacer(Modifier.width(dimens.spacingLg))
        Column(Modifier.weight(1f)) {
            Box(Modifier.fillMaxWidth(0.7f).height(16.dp).background(shade))
            Spacer(Modifier.height(dimens.spacingSm))
            Box(Modifier.fillMaxWidth(0.4f).height(12.dp).background(shade))
        }
    }
}

/** A small label naming the kind of a result (movie, TV, person). */
@Composable
internal fun TypeBadge(label: String) {
    Text(
        text = label,
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        modifier = Modifier.clip(RoundedCornerShape(4.dp)).background(MaterialTheme.colorScheme.primaryContainer)
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}
