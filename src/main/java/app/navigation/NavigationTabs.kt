/*
 * Draws a bottom navigation bar from the fixed tabs list: drawBar lays out one drawTab per entry
 * in list order, each taking an equal share of the width. The caller owns all state, passing in
 * the selected destination and the library badge value and receiving taps through onSelect; the
 * bar keeps no selection of its own. Each tab derives its icon, tint, scale, label weight and
 * underline from its selected flag, animating tint and scale toward the new targets whenever the
 * flag changes.
 */
@file:Suppress("NestedBlockDepth", "MagicNumber")

package app.navigation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Tv
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentenex.cinema.R
import com.fentenex.cinema.presentation.navigation.TopLevelDestination
import app.theme.LocalDimens
import app.theme.LocalScenaExtendedColors as LocalExtendedColors
import androidx.compose.foundation.shape.CircleShape as PillShape

/**
 * Order here is the left-to-right order on screen; each entry's label serves both as visible text
 * and as the icon's content description.
 */
val tabs: List<TabSpec> = listOf(
    TabSpec(
        destination = TopLevelDestination.HOME,
        labelRes = R.string.tab_home,
        selectedIcon = Icons.Filled.Home,
        icon = Icons.Outlined.Home
    ),
    TabSpec(
        destination = TopLevelDestination.MOVIES,
        labelRes = R.string.tab_movies,
        selectedIcon = Icons.Filled.Movie,
        icon = Icons.Outlined.Movie
    ),
    TabSpec(
        destination = TopLevelDestination.SHOWS,
        labelRes = R.string.tab_shows,
        selectedIcon = Icons.Filled.Tv,
        icon = Icons.Outlined.Tv
    ),
    TabSpec(
        destination = TopLevelDestination.SEARCH,
        labelRes = R.string.tab_search,
        selectedIcon = Icons.Filled.Search,
        icon = Icons.Outlined.Search
    ),
    TabSpec(
        destination = TopLevelDestination.LIBRARY,
        labelRes = R.string.tab_library,
        selectedIcon = Icons.Filled.VideoLibrary,
        icon = Icons.Outlined.VideoLibrary
    )
)

/**
 * A tap calls onSelect with that tab's destination even when it is already selected, and the
 * highlight only moves once the caller passes a new selected value; a value matching no tab leaves
 * every tab unselected.
 */
@Composable
fun drawBar(
    selected: TopLevelDestination,
    libraryBadge: Int,
    onSelect: (TopLevelDestination) -> Unit,
    modifier: Modifier = Modifier
) {
    val dimens = LocalDimens.current
    // Fades the bar in from a transparent top edge to the screen background.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colorScheme.background.copy(alpha = 0.0f),
                        MaterialTheme.colorScheme.background.copy(alpha = 0.92f),
                        MaterialTheme.colorScheme.background
                    )
                )
            )
    ) {
        // navigationBarsPadding comes before height, so the system inset is added on top of
        // bottomBarHeight: the tabs sit above the inset while the gradient still fills the area
        // behind it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .height(dimens.bottomBarHeight)
                .padding(horizontal = dimens.spacingSm),
            verticalAlignment = Alignment.CenterVertically
        ) {
            tabs.forEach { tab ->
                val isSelected = tab.destination == selected
                // Only the library tab can show a badge; every other tab gets 0, which drawTab
                // treats as no badge.
                val badge = if (tab.destination == TopLevelDestination.LIBRARY) libraryBadge else 0
                // weight(1f) on every tab splits the row into five equal parts, so hit areas are
                // the same width whatever the label length.
                drawTab(
                    tab = tab,
                    selected = isSelected,
                    badgeCount = badge,
                    onClick = { onSelect(tab.destination) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Composable
@Suppress("LongParameterList", "LongMethod")
fun drawTab(
    tab: TabSpec,
    selected: Boolean,
    badgeCount: Int,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val dimens = LocalDimens.current
    // The icon and the label share this tint, so both fade together between the primary and medium
    // text colours.
    val tint by animateColorAsState(
        targetValue = if (selected) {
            MaterialTheme.colorScheme.primary
        } else {
            LocalExtendedColors.current.textMedium
        },
        label = "tabTint"
    )
    // A damping ratio of 0.5 lets the spring overshoot past 1.10 before settling, giving a small
    // bounce on selection; scale only changes drawing, not the icon's layout size, so neighbouring
    // content does not shift.
    val scale by animateFloatAsState(
        targetValue = if (selected) 1.10f else 1.0f,
        animationSpec = spring(dampingRatio = 0.5f),
        label = "tabScale"
    )
    // Clipping before clickable gives the touch area the pill outline; indication = null removes
    // the press ripple, and the remembered interaction source keeps one instance across
    // recompositions.
    Column(
        modifier = modifier
            .clip(PillShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            )
            .padding(vertical = dimens.spacingXs),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box {
            Icon(
                imageVector = if (selected) tab.selectedIcon else tab.icon,
                contentDescription = stringResource(tab.labelRes),
                modifier = Modifier
                    .size(dimens.iconMd)
                    .scale(scale),
                tint = tint
            )
            // Only the presence of a positive count matters; zero or a negative value hides the
            // dot. Start padding is applied before size, so the badge slot is 22dp wide with the
            // 8dp dot at its right end, aligned to the icon box's top end.
            if (badgeCount > 0) {
                // Badge dot in the icon's top end corner.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(start = 14.dp)
                        .size(8.dp)
                        .clip(PillShape)
                        .background(MaterialTheme.colorScheme.primary)
                )
            }
        }
        // Together with the second spacer this fixes the gaps between icon, label and indicator.
        Spacer(modifier = Modifier.height(dimens.spacingXxs))
        Text(
            text = stringResource(tab.labelRes),
            color = tint,
            style = MaterialTheme.typography.labelSmall.copy(
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.height(dimens.spacingXxs))
        // Selection indicator, transparent when the tab is not selected.
        Box(
            modifier = Modifier
                .width(16.dp)
                .height(2.dp)
                .clip(PillShape)
                .background(
                    if (selected) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        // Drawing a fully transparent primary instead of omitting the box keeps
                        // the 2dp indicator in the layout, so the column's height is the same
                        // whether or not the tab is selected.
                        MaterialTheme.colorScheme.primary.copy(alpha = 0.0f)
                    }
                )
        )
    }
}
