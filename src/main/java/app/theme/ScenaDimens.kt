package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's layout sizes: the 62 of the first commit (ScenaDimens.java) in its order, then the
 * members other screens read. The shrunk build reads each from a dimen resource that the
 * reconstruction lacks, so the defaults here stand in for those values.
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
    val spacingXxxl: Dp = 48.dp,
    val spacingHuge: Dp = 64.dp,
    val spacingGiant: Dp = 96.dp,
    val screenPadding: Dp = 16.dp,
    val sectionSpacing: Dp = 24.dp,
    val sectionHeaderSpacing: Dp = 12.dp,
    val spaceSmall: Dp = 8.dp,
    val spaceMedium: Dp = 12.dp,
    val cardMediaPosterWidthSmall: Dp = 60.dp,
    val cardMediaPosterHeightSmall: Dp = 90.dp,
    val cardPadding: Dp = 16.dp,
    val collectionCardHeight: Dp = 160.dp,
    val posterWidth: Dp = 110.dp,
    val posterHeight: Dp = 165.dp,
    val posterWidthLarge: Dp = 140.dp,
    val posterHeightLarge: Dp = 210.dp,
    val posterWidthSmall: Dp = 90.dp,
    val posterHeightSmall: Dp = 135.dp,
    val backdropCardWidth: Dp = 260.dp,
    val backdropCardHeight: Dp = 146.dp,
    val episodeThumbWidth: Dp = 140.dp,
    val episodeThumbHeight: Dp = 79.dp,
    val castAvatarSize: Dp = 72.dp,
    val castCardWidth: Dp = 88.dp,
    val detailPosterWidth: Dp = 120.dp,
    val detailPosterHeight: Dp = 180.dp,
    val heroHeight: Dp = 520.dp,
    val heroHeightCompact: Dp = 360.dp,
    val detailBackdropHeight: Dp = 300.dp,
    val personBackdropHeight: Dp = 260.dp,
    val iconXs: Dp = 12.dp,
    val iconSm: Dp = 16.dp,
    val iconMd: Dp = 24.dp,
    val iconLg: Dp = 32.dp,
    val iconXl: Dp = 48.dp,
    val iconXxl: Dp = 64.dp,
    val buttonHeight: Dp = 48.dp,
    val buttonHeightSmall: Dp = 36.dp,
    val chipHeight: Dp = 32.dp,
    val topBarHeight: Dp = 56.dp,
    val bottomBarHeight: Dp = 64.dp,
    val searchBarHeight: Dp = 48.dp,
    val progressBarHeight: Dp = 3.dp,
    val progressBarHeightThick: Dp = 6.dp,
    val ratingBadgeSize: Dp = 36.dp,
    val onboardingIllustrationHeight: Dp = 240.dp,
    val settingsRowHeight: Dp = 56.dp,
    val settingsIconContainer: Dp = 40.dp,
    val playerControlSize: Dp = 48.dp,
    val playerControlSizeLarge: Dp = 72.dp,
    val playerSeekPreviewWidth: Dp = 160.dp,
    val playerSeekPreviewHeight: Dp = 90.dp,
    val playerGestureIndicatorWidth: Dp = 120.dp,
    val playerReconnectOffset: Dp = 96.dp,
    val splashLogoSize: Dp = 120.dp,
    val emptyStateIconSize: Dp = 64.dp,
    val downloadThumbWidth: Dp = 120.dp,
    val downloadThumbHeight: Dp = 68.dp,
    val storageRingSize: Dp = 120.dp,
    val storageRingStroke: Dp = 10.dp,
    val dividerThickness: Dp = 1.dp,
    // The same steps under the longer names many screens use.
    val spacingExtraSmall: Dp = 4.dp,
    val spacingSmall: Dp = 8.dp,
    val spacingMedium: Dp = 12.dp,
    val spacingLarge: Dp = 16.dp,
    val spacingExtraLarge: Dp = 24.dp,
    val iconSize: Dp = 24.dp,
    val itemSpacing: Dp = 8.dp,
    // The video cards of the detail screens: width, thumbnail height and the play mark.
    val videoCardWidth: Dp = 200.dp,
    val videoThumbnailHeight: Dp = 112.dp,
    val playIconSize: Dp = 40.dp,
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
