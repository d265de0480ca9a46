/*
 * Builds the rows of five settings groups from one callable class, picking the group by an integer
 * kind fixed at construction: audio language and original-audio preference (0), backup and restore
 * (1), a code-entry submit control (2), cache and downloads storage (3) and subtitle options (any
 * other value). Each branch casts the untyped payload, handler and state value to the types its
 * group expects, so a kind built with the wrong arguments fails with a ClassCastException. Most
 * click or toggle handlers are taken from composer.K() and rebuilt, then handed to composer.e0,
 * only when their input changed or the empty marker came back.
 */
package app.audio

import W.Q
import W.X_2
import W.l_2
import W.p_2

import androidx.lifecycle.f0_2

import app.backup.BackupLaunchAction
import app.backup.BackupUiState
import app.backup.RestoreClickAction
import app.ui.detail.SettingsComposable
import app.data.MediaFormats
import app.lock.SubmitCodeAction
import app.storage.SettingsActionSender
import app.storage.StorageUiState
import app.storage.StorageViewModel
import subtitle.settings.SubtitleActionForwarder
import app.subtitles.SubtitleLanguageAction
import subtitle.settings.SubtitleSettingsUiState
import subtitle.settings.SubtitleViewModel
import app.ui.EpisodesLoader

import com.fentenex.cinema.domain.model.AudioSettings
import com.fentenex.cinema.domain.model.LanguageOption
import com.fentenex.cinema.domain.model.StorageInfo
import com.fentenex.cinema.domain.model.SubtitleSettings

/**
 * kind selects the branch in invoke, while payload and handler carry objects whose type depends on
 * kind; for kind 0, for example, payload is the AudioSettings and handler the AudioViewModel, and
 * state must hold an AudioSettingsUiState.
 */
internal class SettingsLambda private constructor(
    private val kind: Int,
    private val state: X_2<*>,
    private val payload: Any?,
    private val handler: Any?,
) : Function2<Any?, Any?, Any> {

    /**
     * Builds kind 2: payload is the code-change callback, handler is the label string later given
     * to SettingsComposable, and state must hold the entered code as a String.
     */
    constructor(state: X_2<*>, onCodeChange: Function1<*, *>, label: String) : this(2, state, onCodeChange, label)

    /**
     * Builds kind 1: payload is the launcher used by the backup row, state must hold a
     * BackupUiState, and handler is the second state object captured by RestoreClickAction.
     */
    constructor(launcher: d.i_2, state: X_2<*>, restoreState: X_2<*>) : this(1, state, launcher, restoreState)

    /**
     * Used for kinds 0, 3 and every value above 3; the caller passes kind explicitly, so it must
     * pair each kind with the matching payload, view model and state value types that invoke casts
     * to.
     */
    constructor(payload: Any?, viewModel: f0_2, state: X_2<*>, kind: Int) : this(kind, state, payload, viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Marker compared by identity with each composer.K() result, so a handler is created when
        // nothing has been stored for that slot yet.
        val empty: Q = l_2.a
        when (kind) {
            0 -> {
                val composer = p1 as p_2
                // Rows are emitted unless the low two bits of p2 equal 2 and composer.B() is true;
                // e.g. p2 = 6 gives 6 and 3 = 2, so B() is consulted, while p2 = 1 gives 1 and the
                // rows are emitted straight away.
                if (((p2 as Number).toInt() and 3) != 2 || !composer.B()) {
                    val title = z0.c_2.G(2131755151, composer)
                    val subtitle = z0.c_2.G(2131755152, composer)
                    val icon = P.a_2.r()
                    val settings = payload as AudioSettings
                    // Matches the stored language code against the loaded options; with an empty
                    // list or no matching code the name falls back to
                    // MediaFormats.formatLanguageName applied to the raw code.
                    val option = (state.value as AudioSettingsUiState).languages.find { it.code == settings.language }
                    val languageName = option?.englishName ?: MediaFormats.formatLanguageName(settings.language)
                    // Each handler lookup sits between composer.U with its own fixed key and
                    // composer.p(false); the two calls stay paired around the lookup in every
                    // branch.
                    composer.U(-1475456436)
                    val viewModel = handler as AudioViewModel
                    val changed = composer.h(viewModel)
                    var onClick = composer.K()
                    // A new SettingsEventMapper is made when composer.h reports the view model as
                    // changed or the empty marker came back, and it is passed to composer.e0;
                    // otherwise the earlier object from composer.K() is used.
                    if (changed || onClick === empty) {
                        onClick = SettingsEventMapper(viewModel, 1)
                        composer.e0(onClick)
                    }
                    composer.p(false)
                    // The flag in the eleventh position is true only when at least one language
                    // option has been loaded into the UI state.
                    EpisodesLoader.settingsItem(
                        title,
                        null,
                        subtitle,
                        icon,
                        0L,
                        languageName,
                        onClick as () -> Unit,
                        false,
                        null,
                        false,
                        !(state.value as AudioSettingsUiState).languages.isEmpty(),
                        composer, 0, 0, 914,
                    )
                    val preferTitle = z0.c_2.G(2131755155, composer)
                    val preferOriginal = settings.preferOriginal
                    composer.U(-1475448566)
                    val changedToggle = composer.h(viewModel)
                    var onToggle = composer.K()
                    if (changedToggle || onToggle === empty) {
                        // AudioToggleAction is the Boolean callback for the original-audio switch,
                        // rebuilt under the same rule as the language click handler.
                        onToggle = AudioToggleAction(viewModel, 1)
                        composer.e0(onToggle)
                    }
                    composer.p(false)
                    EpisodesLoader.settingsSwitch(
                        preferTitle,
                        preferOriginal,
                        onToggle as (Boolean) -> Unit,
                        null,
                        z0.c_2.G(2131755156, composer),
                        null, 0L,
                        false, false,
                        composer, 12582912, 360,
                    )
                    return Unit
                }
                // Reached only when the low bits of p2 are 2 and composer.B() is true; no audio
                // rows are emitted in that case.
                composer.O()
                return Unit
            }
            1 -> {
                val composer = p1 as p_2
                // Same emission test as kind 0 written the other way round: composer.O() runs only
                // when both conditions hold, and the rows otherwise.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val title = z0.c_2.G(2131755163, composer)
                    // The subtitle is a formatted string with a single argument, the
                    // watchlistCount of the current BackupUiState.
                    val subtitle = z0.c_2.H(2131756083, arrayOf<Any?>((state.value as BackupUiState).watchlistCount), composer)
                    val icon = p4.a_2.C()
                    composer.U(1372075832)
                    val launcher = payload as d.i_2
                    val changed = composer.h(launcher)
                    var onBackup = composer.K()
                    // The backup handler is keyed on the launcher object rather than on a view
                    // model, so a new launcher yields a new BackupLaunchAction.
                    if (changed || onBackup === empty) {
                        onBackup = BackupLaunchAction(launcher, 1)
                        composer.e0(onBackup)
                    }
                    composer.p(false)
                    EpisodesLoader.settingsItem(
                        title,
                        null,
                        subtitle,
                        icon,
                        0L,
                        null,
                        onBackup as () -> Unit,
                        false, null, false, false,
                        composer, 0, 0, 1970,
                    )
                    val restoreTitle = z0.c_2.G(2131755166, composer)
                    val restoreSubtitle = z0.c_2.G(2131755161, composer)
                    // The icon is built once and cached in its shared field.
                    var restoreIcon = P.g_2.f
                    if (restoreIcon == null) {
                        val builder = v0.d_2("Filled.Restore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = p0.U_2(p0.u_2.b)
                        val path = B.o0_2.b(13.0f, 3.0f)
                        path.d(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        path.g(1.0f, 12.0f)
                        path.h(3.89f, 3.89f)
                        path.h(0.07f, 0.14f)
                        path.g(9.0f, 12.0f)
                        path.g(6.0f, 12.0f)
                        path.d(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
                        path.k(7.0f, 3.13f, 7.0f, 7.0f)
                        path.k(-3.13f, 7.0f, -7.0f, 7.0f)
                        path.d(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f)
                        path.h(-1.42f, 1.42f)
                        path.c(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f)
                        path.d(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
                        path.k(-4.03f, -9.0f, -9.0f, -9.0f)
                        path.b()
                        path.i(12.0f, 8.0f)
                        path.m(5.0f)
                        path.h(4.28f, 2.54f)
                        path.h(0.72f, -1.21f)
                        path.h(-3.5f, -2.08f)
                        path.g(13.5f, 8.0f)
                        path.g(12.0f, 8.0f)
                        path.b()
                        v0.d_2.a(builder, path.d, 0, fill)
                        // Writing the result into P.g_2.f means every later call, from any
                        // SettingsLambda instance, finds the field non-null and skips the path
                        // building.
                        restoreIcon = builder.b()
                        P.g_2.f = restoreIcon
                    }
                    composer.U(1372085986)
                    var onRestore = composer.K()
                    // Unlike the other handlers there is no change check here, so creating
                    // RestoreClickAction depends only on composer.K() returning the empty marker.
                    if (onRestore === empty) {
                        onRestore = RestoreClickAction(1, handler as X_2<*>)
                        composer.e0(onRestore)
                    }
                    composer.p(false)
                    // Both the backup and the restore rows pass false in the flag position where
                    // the audio and storage rows pass a computed value.
                    EpisodesLoader.settingsItem(
                        restoreTitle,
                        null,
                        restoreSubtitle,
                        restoreIcon,
                        0L, null,
                        onRestore as () -> Unit,
                        false, null, false, false,
                        composer, 806879232, 0, 1458,
                    )
                }
                return Unit
            }
            2 -> {
                val composer = p1 as p_2
                // Same emission test as kind 1.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(-1922154770)
                    val changedState = composer.f(state)
                    val onCodeChange = payload as Function1<*, *>
                    // The submit handler is rebuilt when either the state object or the callback
                    // changes, since SubmitCodeAction captures both of them.
                    val changed = changedState or composer.f(onCodeChange)
                    var onSubmit = composer.K()
                    if (changed || onSubmit === empty) {
                        onSubmit = SubmitCodeAction(1, state, onCodeChange)
                        composer.e0(onSubmit)
                    }
                    composer.p(false)
                    // The third argument is true only for a code of exactly four characters: 123
                    // gives false, 1234 gives true and 12345 gives false again.
                    S.Y_2.i(
                        onSubmit as () -> Unit,
                        null, ((state.value as String).length == 4), null, null, null, null, null, null,
                        e0.c_2.c(-2058082630, SettingsComposable(0, (handler as String)), composer),
                        composer, 805306368, 506,
                    )
                }
                return Unit
            }
            3 -> {
                val composer = p1 as p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val title = z0.c_2.G(2131755980, composer)
                    val icon = EpisodesLoader.storageIcon()
                    val info = payload as StorageInfo
                    val cacheSize = MediaFormats.formatFileSize(info.cacheBytes)
                    // True only when no operation is running and the cache holds data; e.g.
                    // isWorking false with cacheBytes 0 still gives false, as does any size while
                    // isWorking is true.
                    val cacheEnabled = !(state.value as StorageUiState).isWorking && info.cacheBytes > 0L
                    composer.U(-1889164053)
                    val viewModel = handler as StorageViewModel
                    val changed = composer.h(viewModel)
                    var onClearCache = composer.K()
                    if (changed || onClearCache === empty) {
                        // SettingsActionSender kind 4 serves the cache row and kind 5 the
                        // downloads row, and both are keyed on the same view model.
                        onClearCache = SettingsActionSender(viewModel, 4)
                        composer.e0(onClearCache)
                    }
                    composer.p(false)
                    EpisodesLoader.settingsItem(
                        title,
                        null,
                        null,
                        icon,
                        0L,
                        cacheSize,
                        onClearCache as () -> Unit,
                        false, null, false,
                        cacheEnabled,
                        composer, 12582912, 0, 790,
                    )
                    val downloadsTitle = z0.c_2.G(2131755981, composer)
                    // The icon is built once and cached in its shared field.
                    var deleteIcon = p4.a_2.h
                    if (deleteIcon == null) {
                        val builder = v0.d_2("Filled.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = p0.U_2(p0.u_2.b)
                        val path = B.o0_2.b(6.0f, 19.0f)
                        path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.f(8.0f)
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.g(18.0f, 7.0f)
                        path.g(6.0f, 7.0f)
                        path.m(12.0f)
                        path.b()
                        path.i(8.46f, 11.88f)
                        path.h(1.41f, -1.41f)
                        path.g(12.0f, 12.59f)
                        path.h(2.12f, -2.12f)
                        path.h(1.41f, 1.41f)
                        path.g(13.41f, 14.0f)
                        path.h(2.12f, 2.12f)
                        path.h(-1.41f, 1.41f)
                        path.g(12.0f, 15.41f)
                        path.h(-2.12f, 2.12f)
                        path.h(-1.41f, -1.41f)
                        path.g(10.59f, 14.0f)
                        path.h(-2.13f, -2.12f)
                        path.b()
                        path.i(15.5f, 4.0f)
                        path.h(-1.0f, -1.0f)
                        path.f(-5.0f)
                        path.h(-1.0f, 1.0f)
                        path.g(5.0f, 4.0f)
                        path.m(2.0f)
                        path.f(14.0f)
                        path.g(19.0f, 4.0f)
                        path.b()
                        v0.d_2.a(builder, path.d, 0, fill)
                        deleteIcon = builder.b()
                        // Same build-once rule as the restore icon, using the shared field
                        // p4.a_2.h instead.
                        p4.a_2.h = deleteIcon
                    }
                    // The downloads row passes this tint, read from composer.k(S.z_2.a), where the
                    // cache row passes 0L.
                    val tint = (composer.k(S.z_2.a) as S.x_2).w
                    val downloadsSize = MediaFormats.formatFileSize(info.downloadsBytes)
                    // Same rule as for the cache row, applied to downloadsBytes: zero bytes or a
                    // running operation gives false.
                    val downloadsEnabled = !(state.value as StorageUiState).isWorking && info.downloadsBytes > 0L
                    composer.U(-1889147788)
                    val changedDownloads = composer.h(viewModel)
                    var onClearDownloads = composer.K()
                    if (changedDownloads || onClearDownloads === empty) {
                        onClearDownloads = SettingsActionSender(viewModel, 5)
                        composer.e0(onClearDownloads)
                    }
                    composer.p(false)
                    EpisodesLoader.settingsItem(
                        downloadsTitle,
                        null, null,
                        deleteIcon,
                        tint,
                        downloadsSize,
                        onClearDownloads as () -> Unit,
                        false, null, false,
                        downloadsEnabled,
                        composer, 817889280, 0, 262,
                    )
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 to 3 lands here, so payload must be SubtitleSettings,
                // handler a SubtitleViewModel and the state value a SubtitleSettingsUiState.
                val composer = p1 as p_2
                if (((p2 as Number).toInt() and 3) != 2 || !composer.B()) {
                    val title = z0.c_2.G(2131756013, composer)
                    val settings = payload as SubtitleSettings
                    val enabledByDefault = settings.enabledByDefault
                    composer.U(-120072811)
                    val viewModel = handler as SubtitleViewModel
                    val changed = composer.h(viewModel)
                    var onToggle = composer.K()
                    if (changed || onToggle === empty) {
                        // SubtitleActionForwarder receives the new value of the enabled-by-default
                        // switch.
                        onToggle = SubtitleActionForwarder(viewModel, 1)
                        composer.e0(onToggle)
                    }
                    composer.p(false)
                    EpisodesLoader.settingsSwitch(
                        title,
                        enabledByDefault,
                        onToggle as (Boolean) -> Unit,
                        null,
                        z0.c_2.G(2131756014, composer),
                        null, 0L,
                        false, false,
                        composer, 0, 488,
                    )
                    val languageTitle = z0.c_2.G(2131756015, composer)
                    val icon = P.a_2.r()
                    // Each element is cast to LanguageOption before its code is compared; with no
                    // match the raw code is formatted, as in kind 0.
                    val option = (state.value as SubtitleSettingsUiState).languages
                        .firstOrNull { (it as LanguageOption).code == settings.language } as LanguageOption?
                    val languageName = option?.englishName ?: MediaFormats.formatLanguageName(settings.language)
                    // Passed in the flag position of the language row, so the flag stays false
                    // while the subtitle language list is empty.
                    val hasLanguages = !(state.value as SubtitleSettingsUiState).languages.isEmpty()
                    composer.U(-120058594)
                    val changedLanguage = composer.h(viewModel)
                    var onClick = composer.K()
                    if (changedLanguage || onClick === empty) {
                        // The language row and the switch are both keyed on the same view model
                        // but use separate lookups with their own fixed keys.
                        onClick = SubtitleLanguageAction(viewModel, 1)
                        composer.e0(onClick)
                    }
                    composer.p(false)
                    EpisodesLoader.settingsItem(
                        languageTitle,
                        null, null,
                        icon,
                        0L,
                        languageName,
                        onClick as () -> Unit,
                        false, null, false,
                        hasLanguages,
                        composer, 805306368, 0, 406,
                    )
                    return Unit
                }
                // Reached only when the low bits of p2 are 2 and composer.B() is true; no subtitle
                // rows are emitted.
                composer.O()
                return Unit
            }
        }
    }
}
