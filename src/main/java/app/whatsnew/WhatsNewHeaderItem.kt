/*
 * Turns one ReleaseNotes into composables for the top of the what's-new lazy list. Colours come
 * from the Material colour scheme and the extended-colour composition local, and all padding and
 * gaps come from the passed AppDimens. The banner branch stacks three texts in a column, while the
 * other branch emits a single text.
 */
package app.whatsnew

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.components.SectionLabel
import app.theme.AppDimens
import app.theme.AppTextStyles
import app.theme.LocalExtendedColors
import com.fentenex.cinema.R

// kind 0 renders the banner for the current release, any other kind a single version row.
internal class WhatsNewHeaderItem(
    val kind: Int,
    val info: ReleaseNotes,
    val dimens: AppDimens,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = when (kind) {
        0 -> {
            // Runs top to bottom from the raised-surface colour into the screen background, so the
            // banner fades into the list beneath it.
            val brush = Brush.verticalGradient(
                colors = listOf(
                    LocalExtendedColors.current.surfaceRaised,
                    MaterialTheme.colorScheme.background,
                ),
            )
            // Background is applied before padding, so the gradient also fills the padded margins
            // rather than only the inner content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(brush)
                    .padding(horizontal = dimens.screenPadding, vertical = dimens.spacingXl),
            ) {
                SectionLabel(text = stringResource(R.string.update_header_title))
                // Medium gap under the label, small gap under the version name.
                Spacer(Modifier.height(dimens.spacingMd))
                Text(
                    text = stringResource(R.string.release_version_format, info.versionName),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.displaySmall.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.height(dimens.spacingSm))
                // Joined with a plain space rather than a format resource, so a versionCode of 42
                // shows as the label text, a space, then 42.
                Text(
                    text = stringResource(R.string.version_label) + " " + info.versionCode,
                    color = LocalExtendedColors.current.textMedium,
                    style = AppTextStyles.body,
                )
            }
        }

        else -> {
            // Uses the same version-name format as the banner, but with titleSmall style and only
            // extra-small vertical padding for a compact row.
            Text(
                text = stringResource(R.string.release_version_format, info.versionName),
                modifier = Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingXs),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }
}
