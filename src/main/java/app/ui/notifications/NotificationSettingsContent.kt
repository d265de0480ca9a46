/*
 * Renders notification settings as toggle and selection rows. Each row's value comes from
 * settings. Each row's change callback is a SettingsUpdater bound to the view model with its own
 * number: 1 to 4 in the download group and 5 to 7 in the content group. Every callback is cached
 * in the composer's remembered slot inside a group of its own. It is rebuilt only when the
 * composer reports a changed view model or the slot is still empty, so recompositions reuse one
 * instance per row. Every startGroup is matched by end calls before the next row is emitted, which
 * keeps the composer's group stack balanced.
 */
package app.ui.notifications

import app.data.MediaFormats
import com.fentenex.cinema.domain.model.NotificationSettings
import app.input2.ResourceStrings
import runtime.Composer
import runtime.ComposerDefaults
import runtime.EmptyMarker
import settings.SettingsRows
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

// Setting rows of the notification settings screen; kind 0 builds the download group, others the content group.
class NotificationSettingsContent(
    val settings: NotificationSettings,
    val viewModel: NotificationSettingsViewModel,
    val enabled: Boolean,
    val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * Both kinds return Unit. p1 must be the composer, and p2 a number whose low two bits decide
     * whether the body is skipped.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = Unit
        // Sentinel that rememberedValue hands back for a slot not yet written. It is compared by
        // identity before each callback is built.
        val empty: EmptyMarker = ComposerDefaults.empty
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // When p2's low two bits equal 2 and the composer is skipping, no rows are
                // emitted. For example, p2 = 6 gives 6 and 3 = 2, so the body is skipped; p2 = 5
                // gives 1, so the rows are built.
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val progressTitle = ResourceStrings.get(2131755680, composer)
                    val downloadProgress = settings.downloadProgress
                    // Opens a group around the remember step, so this row's cached callback has
                    // its own slot. The group is closed before the row itself is emitted.
                    composer.startGroup(552946888)
                    val progressChanged = composer.changed(viewModel)
                    var progressCallback = composer.rememberedValue()
                    // Rebuilds the callback only if the view model instance changed or nothing is
                    // cached yet. Otherwise ToggleRow receives the same instance as in the
                    // previous pass.
                    if (progressChanged || progressCallback === empty) {
                        // The number passed to SettingsUpdater is what distinguishes this row's
                        // callback from the others built the same way below.
                        progressCallback = SettingsUpdater(viewModel, 1)
                        composer.updateRememberedValue(progressCallback)
                    }
                    val onProgressChange = progressCallback as (Any?) -> Any?
                    composer.end(false)
                    SettingsRows.ToggleRow(progressTitle, downloadProgress, onProgressChange, null,
                        ResourceStrings.get(2131755681, composer), null, 0L, false, enabled, composer, 0, 232)

                    val completeTitle = ResourceStrings.get(2131755676, composer)
                    val downloadComplete = settings.downloadComplete
                    composer.startGroup(552955976)
                    val completeChanged = composer.changed(viewModel)
                    var completeCallback = composer.rememberedValue()
                    if (completeChanged || completeCallback === empty) {
                        completeCallback = SettingsUpdater(viewModel, 2)
                        composer.updateRememberedValue(completeCallback)
                    }
                    val onCompleteChange = completeCallback as (Any?) -> Any?
                    composer.end(false)
                    SettingsRows.ToggleRow(completeTitle, downloadComplete, onCompleteChange, null,
                        ResourceStrings.get(2131755677, composer), null, 0L, false, enabled, composer, 0, 232)

                    val failedTitle = ResourceStrings.get(2131755678, composer)
                    val downloadFailed = settings.downloadFailed
                    composer.startGroup(552964934)
                    val failedChanged = composer.changed(viewModel)
                    var failedCallback = composer.rememberedValue()
                    if (failedChanged || failedCallback === empty) {
                        failedCallback = SettingsUpdater(viewModel, 3)
                        composer.updateRememberedValue(failedCallback)
                    }
                    val onFailedChange = failedCallback as (Any?) -> Any?
                    composer.end(false)
                    SettingsRows.ToggleRow(failedTitle, downloadFailed, onFailedChange, null,
                        ResourceStrings.get(2131755679, composer), null, 0L, false, enabled, composer, 0, 232)

                    val vibrateTitle = ResourceStrings.get(2131755701, composer)
                    val vibrate = settings.vibrate
                    // In the vibrate row, unlike the three rows above, the subtitle is resolved
                    // before the remember group opens. The row also gets different trailing ints.
                    val vibrateSubtitle = ResourceStrings.get(2131755702, composer)
                    composer.startGroup(552973279)
                    val vibrateChanged = composer.changed(viewModel)
                    var vibrateCallback = composer.rememberedValue()
                    if (vibrateChanged || vibrateCallback === empty) {
                        vibrateCallback = SettingsUpdater(viewModel, 4)
                        composer.updateRememberedValue(vibrateCallback)
                    }
                    val onVibrateChange = vibrateCallback as (Any?) -> Any?
                    composer.end(false)
                    SettingsRows.ToggleRow(vibrateTitle, vibrate, onVibrateChange, null, vibrateSubtitle, null, 0L,
                        false, enabled, composer, 12582912, 104)
                }
                return result
            }
            else -> {
                val composer = p1 as Composer
                // Same skip test as kind 0, with the operands of and swapped.
                if ((3 and (p2 as Number).toInt()) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val episodesTitle = ResourceStrings.get(2131755686, composer)
                    val newEpisodes = settings.newEpisodes
                    composer.startGroup(552986979)
                    val episodesChanged = composer.changed(viewModel)
                    var episodesCallback = composer.rememberedValue()
                    if (episodesChanged || episodesCallback === empty) {
                        episodesCallback = SettingsUpdater(viewModel, 5)
                        composer.updateRememberedValue(episodesCallback)
                    }
                    val onEpisodesChange = episodesCallback as (Any?) -> Any?
                    composer.end(false)
                    SettingsRows.ToggleRow(episodesTitle, newEpisodes, onEpisodesChange, null,
                        ResourceStrings.get(2131755687, composer), null, 0L, false, enabled, composer, 0, 232)

                    val recommendationsTitle = ResourceStrings.get(2131755692, composer)
                    val recommendations = settings.recommendations
                    composer.startGroup(552995655)
                    val recommendationsChanged = composer.changed(viewModel)
                    var recommendationsCallback = composer.rememberedValue()
                    if (recommendationsChanged || recommendationsCallback === empty) {
                        recommendationsCallback = SettingsUpdater(viewModel, 6)
                        composer.updateRememberedValue(recommendationsCallback)
                    }
                    val onRecommendationsChange = recommendationsCallback as (Any?) -> Any?
                    composer.end(false)
                    SettingsRows.ToggleRow(recommendationsTitle, recommendations, onRecommendationsChange, null,
                        ResourceStrings.get(2131755693, composer), null, 0L, false, enabled, composer, 0, 232)

                    val vacationTitle = ResourceStrings.get(2131755699, composer)
                    val vacationUntil = settings.vacationUntil
                    // Two groups open here, and each branch below ends both of them. This keeps
                    // the stack balanced whichever subtitle is chosen.
                    composer.startGroup(412206397)
                    composer.startGroup(-1240848724)
                    val vacationSubtitle: String
                    // The date subtitle needs both a positive timestamp and a settings copy
                    // holding only that timestamp to report an active vacation. A zero timestamp
                    // always takes the fallback string.
                    if (vacationUntil > 0L
                        && NotificationSettings(vacationUntil = vacationUntil).isVacationActive()) {
                        composer.end(false)
                        // Formats the timestamp as a yyyy-MM-dd day with US digits in the device's
                        // default time zone. MediaFormats.formatDate then turns it into the
                        // displayed form.
                        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(vacationUntil))
                        val dateFormat = MediaFormats.dateFormat
                        val args = arrayOf<Any?>(MediaFormats.formatDate(day))
                        // The formatted day is the only argument of the resource format string.
                        vacationSubtitle = ResourceStrings.format(2131756080, args, composer)
                        composer.end(false)
                    } else {
                        vacationSubtitle = ResourceStrings.get(2131755700, composer)
                        composer.end(false)
                        composer.end(false)
                    }
                    // Day counts paired with their labels. selectedDays below always resolves to
                    // one of these counts: 0, 7, 14 or 30.
                    val options = listOf(
                        Pair(0, ResourceStrings.get(2131756079, composer)),
                        Pair(7, ResourceStrings.get(2131756077, composer)),
                        Pair(14, ResourceStrings.get(2131756078, composer)),
                        Pair(30, ResourceStrings.get(2131756076, composer))
                    )
                    val vacationEnd = settings.vacationUntil
                    // Rounds the remaining vacation days up to the next option
                    val selectedDays = if (vacationEnd > 0L) {
                        // toDays truncates toward zero. With 9.5 days left it gives 9 and selects
                        // 14, and 7.2 days gives 7 and selects 7. Less than one day left, or a
                        // date already past, gives 0 or less and selects 0.
                        val daysLeft = TimeUnit.MILLISECONDS.toDays(vacationEnd - System.currentTimeMillis())
                        when {
                            daysLeft <= 0L -> 0
                            daysLeft <= 7L -> 7
                            daysLeft <= 14L -> 14
                            else -> 30
                        }
                    } else {
                        // A zero or negative timestamp means no vacation is set and selects the 0
                        // option.
                        0
                    }
                    composer.startGroup(553020494)
                    val vacationChanged = composer.changed(viewModel)
                    var vacationCallback = composer.rememberedValue()
                    if (vacationChanged || vacationCallback === empty) {
                        vacationCallback = SettingsUpdater(viewModel, 7)
                        composer.updateRememberedValue(vacationCallback)
                    }
                    val onVacationChange = vacationCallback as (Any?) -> Any?
                    composer.end(false)
                    SettingsRows.SelectionRow(vacationTitle, options, selectedDays, onVacationChange, null,
                        vacationSubtitle, false, composer, 0, 80)
                }
                return result
            }
        }
    }
}
