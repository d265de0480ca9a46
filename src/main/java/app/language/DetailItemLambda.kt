/*
 * Builds one fixed piece of list or grid UI per instance: the integer code given at construction
 * picks the element, and the argument passed when the lazy scope calls it is ignored. Every size
 * and padding comes from the supplied AppDimens. Colours come from AppTheme.current or the
 * MaterialTheme colour scheme. DetailLazyLambda creates instances with codes 0 and 7 as list and
 * grid items.
 */
package app.language

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppTextStyles
import app.theme.AppTheme
import com.fentenex.cinema.R

/** Item content for lazy lists and grids: headers, spacers, a divider and loading indicators. */
class DetailItemLambda(
    @JvmField val dimens: AppDimens,
    @JvmField val param: Int
) : @Composable (Any?) -> Unit {
    /**
     * p1 is never read, so the same instance draws the same element at every call site. String
     * resources and theme colours are read again on each composition, so locale or theme changes
     * show up on recomposition.
     */
    @Composable
    override fun invoke(p1: Any?) {
        // Codes 0 to 8 each pick one element. Any other value, negative ones included, falls
        // through to the centred loader in the else branch.
        when (param) {
            0 -> {
                Text(
                    text = stringResource(R.string.genres_header),
                    modifier = Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSm),
                    color = AppTheme.current.textHigh,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            1 -> {
                Text(
                    text = stringResource(R.string.whatsnew_intro),
                    modifier = Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingLg),
                    color = AppTheme.current.textHigh,
                    style = AppTextStyles.body
                )
            }
            // Code 2 sets only a width, so the spacer has zero height and only adds space inside a
            // horizontal layout such as a Row or LazyRow.
            2 -> { Spacer(modifier = Modifier.width(dimens.spacingXs)) }
            // Codes 3 and 4 show the same empty-list text with the same style and differ only in
            // vertical padding: spacingXl here and spacingMd in code 4.
            3 -> {
                Text(
                    text = stringResource(R.string.list_empty),
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = dimens.screenPadding, vertical = dimens.spacingXl),
                    color = AppTheme.current.textHigh,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            4 -> {
                Text(
                    text = stringResource(R.string.list_empty),
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = dimens.screenPadding, vertical = dimens.spacingMd),
                    color = AppTheme.current.textHigh,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The divider is inset by screenPadding on both sides, so it lines up with the padded
            // text items above.
            5 -> {
                Divider(
                    modifier = Modifier.padding(horizontal = dimens.screenPadding),
                    thickness = dimens.dividerThickness,
                    color = AppTheme.current.divider
                )
            }
            6 -> { Spacer(modifier = Modifier.height(dimens.spacingLg)) }
            // DetailLazyLambda's grid case places code 7 as a spanned header above search results.
            // The icon has a null contentDescription, so accessibility services announce only the
            // text beside it.
            7 -> {
                Row(
                    modifier = Modifier.padding(bottom = dimens.spacingSm),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.TrendingUp,
                        contentDescription = null,
                        modifier = Modifier.size(dimens.iconSm),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(modifier = Modifier.width(dimens.spacingSm))
                    Text(
                        text = stringResource(R.string.search_trending),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = AppTextStyles.caption
                    )
                }
            }
            // Code 8 is a bare iconSm spinner with no container, so its position depends entirely
            // on the parent layout.
            8 -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(dimens.iconSm),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp
                )
            }
            else -> {
                // The default spinner is centred in a full-width box that is padded by spacingXl
                // on every side, which gives it room as a list footer or placeholder.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(dimens.spacingXl),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(dimens.iconMd),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 2.dp
                    )
                }
            }
        }
    }
}
