package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.data.ImageUrls
import app.theme.LocalDimens
import com.fentenex.cinema.domain.model.PersonDetail

/** The person page's header: profile picture, name, the given department label and birth facts. */
@Composable
fun ActorDetailHeader(detail: PersonDetail, label: String) {
    val dimens = LocalDimens.current
    Row(
        Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PosterImage(ImageUrls.buildImageUrl(detail.profilePath), detail.name, Modifier.width(96.dp).clip(RoundedCornerShape(8.dp)), imageType = ImageType.PROFILE)
        Column(verticalArrangement = Arrangement.spacedBy(dimens.spacingExtraSmall)) {
            Text(detail.name, style = MaterialTheme.typography.headlineSmall)
            Text(label, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
            val facts = listOfNotNull(detail.birthday, detail.placeOfBirth).joinToString("  ·  ")
            if (facts.isNotEmpty()) Text(facts, style = MaterialTheme.typography.bodySmall)
        }
    }
}
