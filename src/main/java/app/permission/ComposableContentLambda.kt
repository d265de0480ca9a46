/*
 * Packs the arguments of many different composable calls into one (Composer, Int) function object.
 * The kind picks the call, receiver and content are cast to that call's parameter types, and flags
 * carries the caller's changed bits, or the item index for kind 1. Invoking the object with a
 * composer replays the chosen call, so an instance can be passed wherever a content lambda of that
 * shape is expected.
 */
package app.permission

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.lifecycle.Lifecycle
import app.actions.ContentActions
import app.blackbar.BlackBar
import app.blackbar.BlackBarState
import app.books.Book
import app.common.FilterComponents
import app.common.ThemeComponents
import app.dialogs.DialogHost
import app.episodedetail.DownloadUiHelpers
import app.filters.FilterState
import app.groups.ComposableGroups
import app.layout.ContentArea
import app.common.MovieScreens
import app.slots.ContentSlot
import app.theme.ThemeColors
import app.nav.ScreenComponents

class ComposableContentLambda(
    private val flags: Int,
    private val kind: Int,
    private val receiver: Any?,
    private val content: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Builds the lazy-item variant: the index is kept in flags and the key in content, so kind 1
     * later calls Item with that index and key.
     */
    constructor(index: Int, provider: LazyLayoutItemProvider, key: Any?) : this(index, 1, provider, key)

    override fun invoke(composer: Composer, changed: Int) {
        // Most kinds pass updateChangedFlags(flags or 1) as changed, setting bit 0 first as
        // restart lambdas do so the callee recomposes instead of skipping. A receiver or content
        // of the wrong type throws ClassCastException, and any kind above 12 or below 0 falls
        // through to BlackBar.Draw.
        when (kind) {
            0 -> {
                ScreenComponents.ObservePermissionState(
                    state = receiver as NotificationPermissionChecker,
                    lifecycleEvent = content as Lifecycle.Event,
                    composer = composer,
                    changed = updateChangedFlags(flags or 1),
                )
            }

            1 -> {
                // Renders the lazy-layout item unless the composer can skip it.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (receiver as LazyLayoutItemProvider).Item(flags, content as Any, composer, 0)
                }
            }

            2 -> {
                DownloadUiHelpers.drawContent(
                    value = receiver as ContentArea,
                    content = content as Function2<*, *, *>,
                    composer = composer,
                    changed = updateChangedFlags(flags or 1),
                )
            }

            3 -> {
                ProvideAndroidCompositionLocals(
                    receiver as AndroidComposeView,
                    content as ComposableLambda,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }

            4 -> {
                MovieScreens.NavDialogEntries(
                    host = receiver as DialogHost,
                    content = content as ComposableLambda,
                    composer = composer,
                    changed = updateChangedFlags(flags or 1),
                )
            }

            5 -> {
                // Flags are computed and the body cast before the call, matching the other kinds'
                // arguments.
                val changedFlags = updateChangedFlags(flags or 1)
                val body = content as ComposableLambda
                ComposableGroups.Content(
                    book = receiver as Book,
                    content = body,
                    composer = composer,
                    changed = changedFlags,
                )
            }

            6 -> {
                // The array is spread into the vararg so every provided value applies to content
                // at once.
                val values = receiver as Array<ProvidedValue<*>>
                CompositionLocalProvider(
                    *values,
                    content = content as Function2<*, *, *>,
                    composer = composer,
                    changed = updateChangedFlags(flags or 1),
                )
            }

            7 -> {
                // Single-value form of kind 6: one ProvidedValue instead of an array.
                CompositionLocalProvider(
                    receiver as ProvidedValue<*>,
                    content = content as Function2<*, *, *>,
                    composer = composer,
                    changed = updateChangedFlags(flags or 1),
                )
            }

            8 -> {
                FilterComponents.FilterBar(
                    state = receiver as FilterState,
                    items = content as List<*>,
                    composer = composer,
                    changed = updateChangedFlags(flags or 1),
                )
            }

            9 -> {
                val changedFlags = updateChangedFlags(flags or 1)
                val body = content as ComposableLambda
                ThemeComponents.Render(
                    colors = receiver as ThemeColors,
                    content = body,
                    composer = composer,
                    changed = changedFlags,
                )
            }

            10 -> {
                (receiver as ComposableLambda).invoke(content, composer, updateChangedFlags(flags) or 1)
            }

            11 -> {
                (receiver as ContentSlot).Content(content, composer, updateChangedFlags(flags or 1))
            }

            12 -> {
                // The callback is cast to Function1 and handed over as onAction for the given
                // area.
                ContentActions.Render(
                    area = receiver as ContentArea,
                    onAction = content as Function1<*, *>,
                    composer = composer,
                    changed = updateChangedFlags(flags or 1),
                )
            }

            else -> {
                (receiver as BlackBar).Draw(
                    state = content as BlackBarState,
                    composer = composer,
                    changed = updateChangedFlags(flags or 1),
                )
            }
        }
    }
}
