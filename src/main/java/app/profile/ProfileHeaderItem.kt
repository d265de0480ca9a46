/*
 * Draws the profile header as a centred column over a vertical gradient: a circular avatar that
 * opens the edit dialog, the nickname, and a member-since date when one is stored. The avatar and
 * date come from the profile in state, which is read during composition so the header redraws when
 * state changes. The name is passed in separately.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.data.MediaFormats
import app.theme.LocalScenaExtendedColors
import app.theme.ScenaDimens
import app.theme.ScenaShapes
import com.fentenex.cinema.R

/** The avatar circle's side and its icon's size. */
internal val ScenaDimens.avatarSize: Dp get() = 96.dp
/**
 * The icon is drawn at half the circle's side, 48 dp inside 96 dp.
 */
internal val ScenaDimens.avatarIconSize: Dp get() = 48.dp

/** The profile header (moved out of DetailListItem): avatar, name and the member-since line. */
@Composable
fun LazyItemScope.ProfileHeaderItem(
    nickname: String,
    state: State<ProfileUiState>,
    viewModel: ProfileViewModel,
    dimens: ScenaDimens,
) {
    // The gradient runs from the raised surface colour at the top to the screen background at the
    // bottom. The padding comes after the background, so the gradient also fills the padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        LocalScenaExtendedColors.current.surfaceRaised,
                        MaterialTheme.colorScheme.background,
                    ),
                ),
            )
            .padding(vertical = dimens.spacingExtraLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clipping before the background makes the primary fill circular. A tap sends
        // StartEditProfile, which copies the stored name and avatar into the drafts and turns
        // editing on.
        Box(
            modifier = Modifier
                .size(dimens.avatarSize)
                .clip(ScenaShapes.circle)
                .background(MaterialTheme.colorScheme.primary)
                .clickable { viewModel.onEvent(StartEditProfile) },
            contentAlignment = Alignment.Center,
        ) {
            // A stored index outside the available avatars falls back to the nearest one
            Icon(
                imageVector = genreIcons[
                    state.value.profile.avatarIndex.coerceIn(0, genreIcons.lastIndex)
                ],
                contentDescription = null,
                modifier = Modifier.size(dimens.avatarIconSize),
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }
        Spacer(Modifier.height(dimens.spacingLarge))
        Text(
            text = nickname,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
        )
        // A firstLaunchAt of zero or below hides the member-since line and its spacer.
        if (state.value.profile.firstLaunchAt > 0L) {
            Spacer(Modifier.height(dimens.spacingExtraSmall))
            // java.util.Date reads the value as epoch milliseconds; it is then formatted with the
            // shared long date format and put into the profile_member_since string.
            val firstLaunchAt = state.value.profile.firstLaunchAt
            Text(
                text = stringResource(
                    R.string.profile_member_since,
                    MediaFormats.longDateFormat.format(java.util.Date(firstLaunchAt)),
                ),
                color = LocalScenaExtendedColors.current.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
