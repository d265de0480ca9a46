/*
 * Supplies composable content with the signature (Composer, Int), choosing among ten screen pieces
 * by `$case`. The pieces are lock settings switches, a language search button, the main screen
 * host, a theme wrapper, storage tiles, a download status indicator, a watch-progress icon, a
 * panel section host, a plain icon and the about tiles. `$callback` and `$state` are untyped and
 * each case casts them differently, so whoever constructs this must pair the case number with
 * matching objects. Every branch starts with the same skip check. Callbacks passed down are stored
 * with rememberedValue/updateRememberedValue inside replaceable groups, so the same lambda
 * instance is reused across recompositions until the captured object changes.
 */
package app.lock

import android.content.Intent
import android.support.v4.media.ComposeUtils
import android.support.v4.media.session.IconSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.about.AboutUiState
import app.di.ActivityStateAction
import app.browse.DownloadProgressLambda
import app.common.Icons
import app.data.MediaFormats
import app.download2.DownloadProgressGetter
import app.download2.IconCache
import app.episodedetail.MediaScreens
import app.language.LanguageActionLambda
import app.language.LanguageSelectionUiState
import app.language.LanguageSettingsViewModel
import app.language.ScreenComposables
import app.language.SectionContentLambda
import app.navigation.MainScreenKt
import app.main.MainScreenState
import app.input2.ResourceStrings
import app.panel.PanelState
import app.theme.AppShapes
import app.theme.AppTypography
import app.theme.ScenaColorLocals
import app.theme.ScenaDimens
import app.theme.ScenaExtendedColors
import app.ui.detail.SettingsActionLambda
import com.fentenex.cinema.MainActivity
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.DownloadStatus
import com.fentenex.cinema.domain.model.StorageInfo
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.presentation.main.MainUiEvent
import graphics.Colors
import graphics.SolidFill
import host.ContentHost
import icons.UpdateIcons
import lambdas.ComposableContent
import lambdas.ComposableContents
import layout.BoxPolicies
import material.IconViews
import material.ProgressViews
import material.ScrollbarHost
import material.TextViews
import material.ThemeColorLocals
import material.ThemeColors
import material.ThemeTypography
import material.ThemeViews
import material.TypographyLocals
import node.NodeSetters
import runtime.IconPathBuilder
import runtime.NodeUpdater
import ui.ModifierMaterializer
import vector.IconBuilder
import vector.VectorIcon
import kotlin.reflect.KFunction

/**
 * The meaning of both captured objects depends on the case. For example, case 2 expects a
 * MainActivity and a MutableState holding MainScreenState, while case 3 expects ThemeColors and
 * the content to theme.
 */
@OptIn(InternalComposeApi::class)
class ScreenContentLambda(private val `$callback`: Any?, private val `$state`: Any?, private val `$case`: Int) : Function2<Composer, Int, Unit> {

    /**
     * p1 is the composer this content emits into and p2 carries the caller's change flags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (`$case`) {
            0 -> {
                val `$composer` = p1
                val `$changed` = p2
                // When the low two bits of `$changed` equal 2 and the composer reports skipping,
                // the previous output is kept via skipToGroupEnd and nothing below runs. Every
                // other branch repeats this check.
                if (`$changed` and 3 == 2 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val title = ResourceStrings.string(R.string.lock_tab_settings, `$composer`)
                    val settings = `$state` as MutableState<*>
                    val groupKey: Int
                    val subtitleRes: Int
                    // The enabled and disabled subtitles are looked up under different group keys,
                    // so switching between them replaces the group instead of reusing the other
                    // string's slot.
                    if ((settings.value as ComposeState).lockEnabled) {
                        groupKey = -1704873474
                        subtitleRes = R.string.lock_status_enabled
                    } else {
                        groupKey = -1704871877
                        subtitleRes = R.string.lock_status_disabled
                    }
                    val subtitle = ComposeUtils.groupedString(`$composer`, groupKey, subtitleRes, `$composer`, false)
                    val lockEnabled = (settings.value as ComposeState).lockEnabled
                    `$composer`.startReplaceableGroup(-1704867870)
                    val viewModel = `$callback` as LockViewModel
                    // A new LockActionLambda is built only when the view model instance differs
                    // from the last composition or nothing has been stored yet (Composer.Empty).
                    // Otherwise the stored one is reused, so switchTile receives a stable
                    // callback.
                    val viewModelChanged = `$composer`.changedInstance(viewModel)
                    var result = `$composer`.rememberedValue()
                    if (viewModelChanged || result === Composer.Empty) {
                        result = LockActionLambda(viewModel, 1)
                        `$composer`.updateRememberedValue(result)
                    }
                    val onLockEnabledChange = result as Function1<Boolean, Unit>
                    `$composer`.endReplaceableGroup()
                    // The first switch shows lockEnabled and reports toggles through the
                    // remembered action with case 1.
                    DownloadProgressGetter.switchTile(title, lockEnabled, onLockEnabledChange, null, subtitle, null, 0L, false, false, `$composer`, 0, 488)
                    val daysTitle = ResourceStrings.string(R.string.lock_days, `$composer`)
                    // Title and subtitle both come from R.string.lock_days, so this tile shows the
                    // same text twice.
                    val daysSubtitle = ResourceStrings.string(R.string.lock_days, `$composer`)
                    val lockForever = (settings.value as ComposeState).lockForever
                    val enabled = (settings.value as ComposeState).lockEnabled
                    `$composer`.startReplaceableGroup(-1704855481)
                    val viewModelChanged2 = `$composer`.changedInstance(viewModel)
                    var result2 = `$composer`.rememberedValue()
                    // Same memoization as the first switch, but under its own group key and with
                    // action case 2, so the two stored lambdas never overwrite each other.
                    if (viewModelChanged2 || result2 === Composer.Empty) {
                        result2 = LockActionLambda(viewModel, 2)
                        `$composer`.updateRememberedValue(result2)
                    }
                    val onLockForeverChange = result2 as Function1<Boolean, Unit>
                    `$composer`.endReplaceableGroup()
                    // Shows lockForever. Unlike the first switch, it passes the current
                    // lockEnabled value where the first passed false, tying this tile to the lock
                    // being on.
                    DownloadProgressGetter.switchTile(daysTitle, lockForever, onLockForeverChange, null, daysSubtitle, null, 0L, false, enabled, `$composer`, 12582912, 104)
                }
            }
            1 -> {
                val `$composer` = p1
                val `$changed` = p2
                if (`$changed` and 3 == 2 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else if (((`$state` as MutableState<*>).value as LanguageSelectionUiState).query.length > 0) {
                    `$composer`.startReplaceableGroup(-979870711)
                    val viewModel = `$callback` as LanguageSettingsViewModel
                    val viewModelChanged = `$composer`.changedInstance(viewModel)
                    var result = `$composer`.rememberedValue()
                    if (viewModelChanged || result === Composer.Empty) {
                        // LanguageActionLambda with case 3 is remembered per view model instance
                        // and becomes the button's onClick; the button's visual comes from
                        // ScreenComposables.searchButtonContent.
                        result = LanguageActionLambda(viewModel, 3)
                        `$composer`.updateRememberedValue(result)
                    }
                    val onClick = result as Function0<Unit>
                    `$composer`.endReplaceableGroup()
                    ScrollbarHost.iconButton(onClick, null, false, null, null, ScreenComposables.searchButtonContent, `$composer`, 196608, 30)
                }
            }
            2 -> {
                val `$composer` = p1
                val `$changed` = p2
                if (`$changed` and 3 == 2 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Full-size box node that hosts the main screen
                    val fill = Modifier.fillMaxSize()
                    // Top-start box measure policy; children are laid out from the top-left inside
                    // the full-size area.
                    val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                    val keyHash = `$composer`.compoundKeyHash
                    val localMap = `$composer`.currentCompositionLocalMap
                    val modifier = ModifierMaterializer.materialize(`$composer`, fill)
                    val factory = NodeSetters.factory
                    // On first insertion a new layout node is created from the factory; on later
                    // compositions the existing node is reused.
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    // Measure policy, composition locals and the materialized modifier are written
                    // to the node. The key hash is only applied when inserting or when the
                    // remembered hash differs.
                    NodeUpdater.set(`$composer`, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(`$composer`, localMap, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                        ComposeUtils.applyCompositeKeyHash(keyHash, `$composer`, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(`$composer`, modifier, NodeSetters.setModifier)
                    val screenState = `$state` as MutableState<*>
                    val uiState = screenState.value as MainScreenState
                    val activity = `$callback` as MainActivity
                    val viewModel = activity.getMainViewModel()
                    // The cast requires launchIntent to hold a non-null Intent at this point.
                    val intent = activity.launchIntent.value as Intent
                    `$composer`.startReplaceableGroup(413446578)
                    val activityChanged = `$composer`.changedInstance(activity)
                    var result = `$composer`.rememberedValue()
                    if (activityChanged || result === Composer.Empty) {
                        // Three ActivityStateAction instances (cases 0, 1 and 2) are each
                        // remembered in their own group and are rebuilt only if the activity
                        // instance changes.
                        result = ActivityStateAction(activity, 0)
                        `$composer`.updateRememberedValue(result)
                    }
                    val primaryAction = result as Function0<Unit>
                    `$composer`.endReplaceableGroup()
                    val eventViewModel = activity.getMainViewModel()
                    `$composer`.startReplaceableGroup(413448806)
                    val eventViewModelChanged = `$composer`.changedInstance(eventViewModel)
                    var result2 = `$composer`.rememberedValue()
                    if (eventViewModelChanged || result2 === Composer.Empty) {
                        // Bound reference to the view model's onEvent, stored once per view model
                        // instance so MainScreen gets the same function object on each
                        // recomposition.
                        result2 = eventViewModel::onEvent
                        `$composer`.updateRememberedValue(result2)
                    }
                    val eventReference = result2 as KFunction<*>
                    `$composer`.endReplaceableGroup()
                    val onEvent = eventReference as Function1<MainUiEvent, Unit>
                    `$composer`.startReplaceableGroup(413450826)
                    val activityChanged2 = `$composer`.changedInstance(activity)
                    var result3 = `$composer`.rememberedValue()
                    if (activityChanged2 || result3 === Composer.Empty) {
                        result3 = ActivityStateAction(activity, 1)
                        `$composer`.updateRememberedValue(result3)
                    }
                    val secondaryAction = result3 as Function0<Unit>
                    `$composer`.endReplaceableGroup()
                    // MainScreen receives the state snapshot read above, the view model's
                    // categories, the launch intent and the three callbacks.
                    MainScreenKt.MainScreen(uiState, viewModel.categories, intent, primaryAction, onEvent, secondaryAction, `$composer`, 0)
                    `$composer`.startReplaceableGroup(413453262)
                    // The playback prompt appears only once both authReady and localDataReady are
                    // true. The surrounding group is opened either way, so the composition
                    // structure stays the same whether or not the prompt shows.
                    if ((screenState.value as MainScreenState).authReady && (screenState.value as MainScreenState).localDataReady) {
                        val promptState = screenState.value as MainScreenState
                        `$composer`.startReplaceableGroup(413458251)
                        val activityChanged3 = `$composer`.changedInstance(activity)
                        var result4 = `$composer`.rememberedValue()
                        if (activityChanged3 || result4 === Composer.Empty) {
                            // SettingsActionLambda with case 1 over the activity acts as the
                            // prompt's open-player callback.
                            result4 = SettingsActionLambda(1, activity)
                            `$composer`.updateRememberedValue(result4)
                        }
                        val onOpenPlayer = result4 as Function1<*, Unit>
                        `$composer`.endReplaceableGroup()
                        `$composer`.startReplaceableGroup(413461646)
                        val activityChanged4 = `$composer`.changedInstance(activity)
                        var result5 = `$composer`.rememberedValue()
                        if (activityChanged4 || result5 === Composer.Empty) {
                            result5 = ActivityStateAction(activity, 2)
                            `$composer`.updateRememberedValue(result5)
                        }
                        val onDismiss = result5 as Function0<Unit>
                        `$composer`.endReplaceableGroup()
                        // Composed after MainScreen inside the same box, so the prompt is a later
                        // child of that box.
                        MediaScreens.playbackPrompt(promptState, onOpenPlayer, onDismiss, `$composer`, 0)
                    }
                    `$composer`.endReplaceableGroup()
                    // Closes the box node; MainScreen and the optional prompt are its only
                    // children.
                    `$composer`.endNode()
                }
            }
            3 -> {
                val `$composer` = p1
                val `$changed` = p2
                if (`$changed` and 3 == 2 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val typography = AppTypography.typography
                    val shapes = AppShapes.shapes
                    // Wraps the content held in `$state` in the theme, using the ThemeColors from
                    // `$callback` with the app's fixed shapes and typography.
                    ThemeViews.theme(`$callback` as ThemeColors, shapes, typography, `$state` as ComposableContent, `$composer`, 432)
                }
            }
            4 -> {
                val `$composer` = p1
                val `$changed` = p2
                if (`$changed` and 3 == 2 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val moviesTitle = ResourceStrings.string(R.string.settings_storage_movies, `$composer`)
                    // Each formatted count string takes a one-element argument array; three
                    // separate arrays are created and each is filled just before its use.
                    val totalArgs = arrayOfNulls<Any>(1)
                    val episodeArgs = arrayOfNulls<Any>(1)
                    val movieArgs = arrayOfNulls<Any>(1)
                    val info = `$callback` as StorageInfo
                    movieArgs[0] = info.movieCount
                    val moviesSubtitle = ResourceStrings.formattedString(R.string.settings_storage_video_count, movieArgs, `$composer`)
                    // Movies tile: the subtitle is the formatted movie count and the trailing
                    // value is movieBytes formatted as a file size.
                    DownloadProgressGetter.tile(moviesTitle, null, moviesSubtitle, null, 0L, MediaFormats.formatFileSize(info.movieBytes), null, false, null, false, false, `$composer`, 12582912, 0, 1882)
                    val episodesTitle = ResourceStrings.string(R.string.settings_storage_episodes, `$composer`)
                    episodeArgs[0] = info.episodeCount
                    DownloadProgressGetter.tile(episodesTitle, null, ResourceStrings.formattedString(R.string.settings_storage_video_count, episodeArgs, `$composer`), null, 0L, MediaFormats.formatFileSize(info.episodeBytes), null, false, null, false, false, `$composer`, 12582912, 0, 1882)
                    // The cache tile has no subtitle, only the formatted cacheBytes.
                    DownloadProgressGetter.tile(ResourceStrings.string(R.string.settings_storage_cache, `$composer`), null, null, null, 0L, MediaFormats.formatFileSize(info.cacheBytes), null, false, null, false, false, `$composer`, 12582912, 0, 1886)
                    val totalTitle = ResourceStrings.string(R.string.settings_storage_total_video, `$composer`)
                    val movieCount = info.movieCount
                    // The total counts videos, not bytes: 3 movies and 5 episodes give 8.
                    totalArgs[0] = info.episodeCount + movieCount
                    // The total tile shows no size text. Instead it carries an action icon and
                    // uses `$state` as its click handler.
                    DownloadProgressGetter.tile(totalTitle, null, ResourceStrings.formattedString(R.string.settings_storage_video_count, totalArgs, `$composer`), Icons.actionIcon(), 0L, null, `$state` as Function0<Unit>, false, null, false, false, `$composer`, 805306368, 0, 1458)
                }
            }
            5 -> {
                val `$composer` = p1
                val `$changed` = p2
                if (`$changed` and 3 == 2 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Branch order matters. A null or CANCELLED download shows the start icon. A
                    // completed one shows the done icon, and this is checked before FAILED. FAILED
                    // shows the retry icon in the error colour. Any other status shows a progress
                    // ring.
                    val download = `$callback` as DownloadItem?
                    if (download != null && download.status != DownloadStatus.CANCELLED) {
                        if (download.isCompleted()) {
                            `$composer`.startReplaceableGroup(-194369961)
                            // Done icon tinted with the theme accent.
                            IconViews.icon(IconSet.doneIcon(), ResourceStrings.string(2131755072, `$composer`), null, (`$composer`.consume(ThemeColorLocals.local) as ThemeColors).accent, `$composer`, 0, 4)
                            `$composer`.endReplaceableGroup()
                        } else if (download.status == DownloadStatus.FAILED) {
                            `$composer`.startReplaceableGroup(-194364404)
                            // Retry icon tinted with the theme's error colour.
                            IconViews.icon(Icons.actionIcon(), ResourceStrings.string(R.string.settings_storage_retry, `$composer`), null, (`$composer`.consume(ThemeColorLocals.local) as ThemeColors).errorColor, `$composer`, 0, 4)
                            `$composer`.endReplaceableGroup()
                        } else {
                            `$composer`.startReplaceableGroup(-194359909)
                            // Centered box node holding the progress ring and its percentage label
                            val measurePolicy = BoxPolicies.measurePolicy(Alignment.Center, false)
                            val keyHash = `$composer`.compoundKeyHash
                            val localMap = `$composer`.currentCompositionLocalMap
                            val modifier = ModifierMaterializer.materialize(`$composer`, Modifier)
                            val factory = NodeSetters.factory
                            `$composer`.startReusableNode()
                            if (`$composer`.inserting) {
                                `$composer`.createNode(factory)
                            } else {
                                `$composer`.useNode()
                            }
                            NodeUpdater.set(`$composer`, measurePolicy, NodeSetters.setMeasurePolicy)
                            NodeUpdater.set(`$composer`, localMap, NodeSetters.setLocals)
                            val setKeyHash = NodeSetters.setKeyHash
                            if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                                ComposeUtils.applyCompositeKeyHash(keyHash, `$composer`, keyHash, setKeyHash)
                            }
                            NodeUpdater.set(`$composer`, modifier, NodeSetters.setModifier)
                            // Ring diameter comes from the ScenaDimens passed as `$state`.
                            val ringModifier = Modifier.size((`$state` as ScenaDimens).progressRingSize)
                            val colorLocal = ThemeColorLocals.local
                            val progressColor = (`$composer`.consume(colorLocal) as ThemeColors).accent
                            `$composer`.startReplaceableGroup(-2054561373)
                            // Extended colours are read inside a small group that uses the same
                            // key wherever this read appears in this file.
                            val extendedColors = `$composer`.consume(ScenaColorLocals.extended) as ScenaExtendedColors
                            `$composer`.endReplaceableGroup()
                            val trackColor = extendedColors.progressTrack
                            // Ring stroke width; the ring is drawn in the accent colour over the
                            // extended progressTrack colour.
                            val strokeWidth = 2f
                            `$composer`.startReplaceableGroup(1185397046)
                            // The progress supplier is rebuilt whenever `$composer.changed`
                            // reports a different download than last time. Otherwise the stored
                            // DownloadProgressLambda (case 1) is reused, and the ring reads the
                            // fraction through it.
                            val downloadChanged = `$composer`.changed(download)
                            var result = `$composer`.rememberedValue()
                            if (downloadChanged || result === Composer.Empty) {
                                result = DownloadProgressLambda(download, 1)
                                `$composer`.updateRememberedValue(result)
                            }
                            val progress = result as Function0<Float>
                            `$composer`.endReplaceableGroup()
                            ProgressViews.circularProgress(progress, ringModifier, progressColor, strokeWidth, trackColor, 0, 0.0f, `$composer`, 3072)
                            // Shows progressPercent converted with toString and adds no suffix
                            // here, so 42 displays as 42.
                            val percentText = download.progressPercent.toString()
                            val labelStyle = (`$composer`.consume(TypographyLocals.local) as ThemeTypography).labelText
                            TextViews.text(percentText, null, (`$composer`.consume(colorLocal) as ThemeColors).text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, `$composer`, 0, 0, 65530)
                            // The node is ended before its enclosing replaceable group so that the
                            // nesting matches the start order.
                            `$composer`.endNode()
                            `$composer`.endReplaceableGroup()
                        }
                    } else {
                        `$composer`.startReplaceableGroup(-194374610)
                        val icon = Icons.actionIcon()
                        // Start-download icon with a muted tint, used when there is no download or
                        // it was cancelled.
                        val description = ResourceStrings.string(R.string.download_start, `$composer`)
                        `$composer`.startReplaceableGroup(-2054561373)
                        val extendedColors = `$composer`.consume(ScenaColorLocals.extended) as ScenaExtendedColors
                        `$composer`.endReplaceableGroup()
                        IconViews.icon(icon, description, null, extendedColors.iconMuted, `$composer`, 0, 4)
                        `$composer`.endReplaceableGroup()
                    }
                }
            }
            6 -> {
                val `$composer` = p1
                val `$changed` = p2
                if (`$changed` and 3 == 2 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val watchProgress = `$callback` as WatchProgress?
                    var icon: VectorIcon?
                    if (watchProgress != null && watchProgress.completed) {
                        // Completed progress uses the shared completed icon, and the check-circle
                        // outline below is never built on that path.
                        icon = DownloadProgressGetter.completedIcon()
                    } else {
                        // Built once, then cached
                        icon = IconCache.checkCircleOutline
                        // The outline icon is built on a 24 by 24 viewport only on first use,
                        // stored in IconCache, and reused by every later composition.
                        if (icon == null) {
                            val builder = IconBuilder("Filled.CheckCircleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = SolidFill(Colors.fill)
                            val path = IconPathBuilder(2)
                            path.moveTo(16.59f, 7.58f)
                            path.lineTo(10.0f, 14.17f)
                            path.lineToRelative(-3.59f, -3.58f)
                            path.lineTo(5.0f, 12.0f)
                            path.lineToRelative(5.0f, 5.0f)
                            path.lineToRelative(8.0f, -8.0f)
                            path.close()
                            path.moveTo(12.0f, 2.0f)
                            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                            path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                            path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                            path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                            path.close()
                            path.moveTo(12.0f, 20.0f)
                            path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                            path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                            path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                            path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                            path.close()
                            IconBuilder.addPath(builder, path.nodes, 0, fill)
                            icon = builder.build()
                            IconCache.checkCircleOutline = icon
                        }
                    }
                    // Description and tint follow the same completed test as the icon choice:
                    // completed gets description_ultra and the accent tint, anything else
                    // (including null progress) gets description_normal and the muted tint.
                    val description = ResourceStrings.string(if (watchProgress != null && watchProgress.completed) R.string.description_ultra else R.string.description_normal, `$composer`)
                    val tint: Long
                    if (watchProgress != null && watchProgress.completed) {
                        `$composer`.startReplaceableGroup(736482459)
                        tint = (`$composer`.consume(ThemeColorLocals.local) as ThemeColors).accent
                        `$composer`.endReplaceableGroup()
                    } else {
                        `$composer`.startReplaceableGroup(736483518)
                        `$composer`.startReplaceableGroup(-2054561373)
                        val extendedColors = `$composer`.consume(ScenaColorLocals.extended) as ScenaExtendedColors
                        `$composer`.endReplaceableGroup()
                        tint = extendedColors.iconMuted
                        `$composer`.endReplaceableGroup()
                    }
                    // The icon is sized to iconSize from the ScenaDimens passed as `$state`.
                    IconViews.icon(icon, description, Modifier.size((`$state` as ScenaDimens).iconSize), tint, `$composer`, 0, 0)
                }
            }
            7 -> {
                val `$composer` = p1
                val `$changed` = p2
                if (`$changed` and 3 == 2 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Hosts remembered composable content under a fixed key, which wraps a
                    // SectionContentLambda (case 14) built from the PanelState in `$callback` and
                    // the function in `$state`.
                    ContentHost.show(ComposableContents.remember(-1927209694, SectionContentLambda(`$callback` as PanelState, `$state` as Function1<*, *>, 14), `$composer`), `$composer`, 6)
                }
            }
            8 -> {
                val `$composer` = p1
                val `$changed` = p2
                if (`$changed` and 3 == 2 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val tint = Colors.tint
                    val description = `$state` as String
                    // `$callback` supplies the vector icon and `$state` its description; the tint
                    // is the fixed Colors.tint.
                    IconViews.icon(`$callback` as VectorIcon, description, null, tint, `$composer`, 3072, 4)
                }
            }
            else -> {
                val `$composer` = p1
                val `$changed` = p2
                if (`$changed` and 3 == 2 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // About section: seven tiles. The first six show one AboutUiState field each,
                    // with version, rule and news converted through toString.
                    val appNameTitle = ResourceStrings.string(R.string.settings_about_app_name, `$composer`)
                    val about = `$state` as MutableState<*>
                    DownloadProgressGetter.tile(appNameTitle, null, null, null, 0L, (about.value as AboutUiState).appName, null, false, null, false, false, `$composer`, 12582912, 0, 1886)
                    DownloadProgressGetter.tile(ResourceStrings.string(R.string.settings_about_version, `$composer`), null, null, null, 0L, (about.value as AboutUiState).version.toString(), null, false, null, false, false, `$composer`, 12582912, 0, 1886)
                    DownloadProgressGetter.tile(ResourceStrings.string(R.string.settings_about_rule, `$composer`), null, null, null, 0L, (about.value as AboutUiState).rule.toString(), null, false, null, false, false, `$composer`, 12582912, 0, 1886)
                    DownloadProgressGetter.tile(ResourceStrings.string(R.string.settings_about_news, `$composer`), null, null, null, 0L, (about.value as AboutUiState).news.toString(), null, false, null, false, false, `$composer`, 12582912, 0, 1886)
                    DownloadProgressGetter.tile(ResourceStrings.string(R.string.settings_about_github, `$composer`), null, null, null, 0L, (about.value as AboutUiState).github, null, false, null, false, false, `$composer`, 12582912, 0, 1886)
                    DownloadProgressGetter.tile(ResourceStrings.string(R.string.settings_about_build, `$composer`), null, null, null, 0L, (about.value as AboutUiState).build, null, false, null, false, false, `$composer`, 12582912, 0, 1886)
                    // The last tile shows no value text. It carries the update icon and uses
                    // `$callback` as its click action.
                    DownloadProgressGetter.tile(ResourceStrings.string(R.string.settings_about_update_check, `$composer`), null, null, UpdateIcons.updateIcon(), 0L, null, `$callback` as Function0<Unit>, false, null, false, false, `$composer`, 805306368, 0, 1462)
                }
            }
        }
    }
}
