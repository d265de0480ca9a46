package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's layout sizes (the members the screens read). The shrunk build reads each from a dimen
 * resource that the reconstruction lacks, so the defaults here stand in for those values.
 */
@Immutable
data class ScenaDimens(
    val spacingXxs: Dp = 2.dp,
    val spacingXs: Dp = 4.dp,
    val spacingSm: Dp = 8.dp,
    val spacingMd: Dp = 12.dp,
    val spacingLg: Dp = 16.dp,
    val spacingXl: Dp = 24.dp,
    val spacingXxl: Dp = 32.dp,
    val spacingHuge: Dp = 64.dp,
    val screenPadding: Dp = 16.dp,
    val sectionSpacing: Dp = 24.dp,
    val posterWidth: Dp = 110.dp,
    val posterHeight: Dp = 165.dp,
    val iconSm: Dp = 16.dp,
    val iconMd: Dp = 24.dp,
    val bottomBarHeight: Dp = 64.dp,
    val searchBarHeight: Dp = 48.dp,
    val progressBarHeight: Dp = 3.dp,
    val dividerThickness: Dp = 1.dp,
    // The same steps under the longer names many screens use.
    val spacingExtraSmall: Dp = 4.dp,
    val spacingSmall: Dp = 8.dp,
    val spacingMedium: Dp = 12.dp,
    val spacingLarge: Dp = 16.dp,
    val spacingExtraLarge: Dp = 24.dp,
    val iconSize: Dp = 24.dp,
    val itemSpacing: Dp = 8.dp,
    // Room left under lists for the bottom bar.
    val bottomPadding: Dp = 80.dp,
    val listBottomPadding: Dp = 80.dp,
    val contentBottomPadding: Dp = 80.dp,
    // The facts card of the TV detail screen: the gap under a section title and the card's inner padding.
    val titleSpacing: Dp = 8.dp,
    val cardHorizontalPadding: Dp = 16.dp,
    val cardVerticalPadding: Dp = 8.dp
)

/** The sizes under the name some screens take them by. */
typealias AppDimens = ScenaDimens
