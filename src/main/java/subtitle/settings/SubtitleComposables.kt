/*
 * Builds the subtitle settings route and its preview. The screen reads SubtitleSettings from the
 * view model state and draws the preview above a scrolling list of switches, choice rows and a
 * position slider. Changes go to the view model either through SubtitleActionForwarder with a
 * numeric index or, for the language sheet, through dispatch. Which enum picker is open lives in
 * local remembered state, while the language sheet's visibility lives in the view model's state,
 * so only the language sheet survives anything that rebuilds the view model's consumer.
 * SubtitlePreview maps each enum to concrete colours, shadows and sizes, so the sample line
 * matches what the settings describe.
 */
package subtitle.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.data.MediaFormats
import app.playback.settings.OptionSheet
import app.playback.settings.SettingChoice
import app.playback.settings.SettingSwitch
import app.playback.settings.TopBarScaffold
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.LanguageOption
import com.fentenex.cinema.domain.model.SubtitleBackground
import com.fentenex.cinema.domain.model.SubtitleColor
import com.fentenex.cinema.domain.model.SubtitleEdge
import com.fentenex.cinema.domain.model.SubtitleSettings
import com.fentenex.cinema.domain.model.SubtitleSize

/**
 * Turns an enum name into a label, so "HUGE" becomes "Huge". Underscores are kept.
 */
private fun String.titled() = lowercase().replaceFirstChar(Char::uppercase)

/** The SubtitleSettings route: a live preview, then each subtitle setting. */
@Composable
fun SubtitleSettingsScreen(navController: NavController, viewModel: SubtitleViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle pauses collection while the screen is below the started state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val settings = state.settings
    // Which enum sheet is open: size, color, background or edge.
    var sheet by remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize()) {
        TopBarScaffold(stringResource(R.string.sub_settings), onBack = { navController.popBackStack() })
        // The preview sits outside the scrolling column, so it stays visible while the options
        // scroll.
        SubtitlePreview(settings)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            SettingSwitch(stringResource(R.string.sub_enabled), stringResource(R.string.sub_enabled_summary), settings.enabledByDefault) { SubtitleActionForwarder(viewModel, 1)(it) }
            // Shows the englishName of the first language whose code matches the setting, or a
            // name formatted from the code when the list has no match.
            val language = state.languages.filterIsInstance<LanguageOption>().find { it.code == settings.language }?.englishName
                ?: MediaFormats.formatLanguageName(settings.language)
            // This row dispatches instead of setting sheet, because the language sheet is driven
            // by state.showLanguageSheet.
            SettingChoice(stringResource(R.string.sub_language), language) { viewModel.dispatch(SetLanguageSheetAction(true)) }
            SettingChoice(stringResource(R.string.sub_size), settings.size.name.titled()) { sheet = "size" }
            SettingSwitch(stringResource(R.string.sub_bold), stringResource(R.string.sub_bold_summary), settings.bold) { SubtitleActionForwarder(viewModel, 3)(it) }
            SettingChoice(stringResource(R.string.sub_color), settings.color.name.titled()) { sheet = "color" }
            SettingChoice(stringResource(R.string.sub_background), settings.background.name.titled()) { sheet = "background" }
            SettingChoice(stringResource(R.string.sub_edge), settings.edge.name.titled()) { sheet = "edge" }
            Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(stringResource(R.string.sub_position))
                // With the 0..0.4 range, the preview's bottom padding of 140 × offset dp reaches
                // at most 56 dp.
                androidx.compose.material3.Slider(
                    value = settings.verticalOffset,
                    onValueChange = { SubtitleActionForwarder(viewModel, 4)(it) },
                    valueRange = 0f..0.4f,
                )
            }
        }
    }
    // Clearing sheet removes whichever enum picker is shown. Each picker calls this after
    // forwarding its choice.
    val close = { sheet = null }
    // Only one enum picker shows at a time, and null or any other string shows none.
    when (sheet) {
        "size" -> OptionSheet(stringResource(R.string.sub_size), SubtitleSize.values().map { it to it.name.titled() }, settings.size, { SubtitleActionForwarder(viewModel, 2)(it); close() }, close)
        "color" -> OptionSheet(stringResource(R.string.sub_color), SubtitleColor.values().map { it to it.name.titled() }, settings.color, { SubtitleActionForwarder(viewModel, 5)(it); close() }, close)
        "background" -> OptionSheet(stringResource(R.string.sub_background), SubtitleBackground.values().map { it to it.name.titled() }, settings.background, { SubtitleActionForwarder(viewModel, 6)(it); close() }, close)
        "edge" -> OptionSheet(stringResource(R.string.sub_edge), SubtitleEdge.values().map { it to it.name.titled() }, settings.edge, { SubtitleActionForwarder(viewModel, 7)(it); close() }, close)
    }
    // Picking a language only forwards its code. The sheet goes away when showLanguageSheet
    // becomes false, which the dismiss callback requests.
    if (state.showLanguageSheet) {
        OptionSheet(
            stringResource(R.string.sub_language),
            state.languages.filterIsInstance<LanguageOption>().map { it.code to it.englishName },
            settings.language,
            { SubtitleActionForwarder(viewModel, 0)(it) },
            { viewModel.dispatch(SetLanguageSheetAction(false)) },
        )
    }
}

/** A sample line drawn with the chosen size, weight, colour, background, edge and position. */
@Composable
fun SubtitlePreview(settings: SubtitleSettings, modifier: Modifier = Modifier) {
    // Each when covers every enum value, so adding a value without a branch stops the build.
    val color = when (settings.color) {
        SubtitleColor.WHITE -> Color.White
        SubtitleColor.YELLOW -> Color.Yellow
        SubtitleColor.CYAN -> Color.Cyan
        SubtitleColor.GREEN -> Color.Green
    }
    val background = when (settings.background) {
        SubtitleBackground.NONE -> Color.Transparent
        // ARGB black with alpha 0x88 of 0xFF, about 53% opaque.
        SubtitleBackground.DIM -> Color(0x88000000)
        SubtitleBackground.SOLID -> Color.Black
    }
    val shadow = when (settings.edge) {
        SubtitleEdge.NONE -> null
        // With no offset, the blurred black copy sits directly behind the glyphs as a halo.
        SubtitleEdge.OUTLINE -> Shadow(Color.Black, blurRadius = 2f)
        SubtitleEdge.SHADOW -> Shadow(Color.Black, androidx.compose.ui.geometry.Offset(2f, 2f), 4f)
        // A dark grey copy one pixel up and to the left gives the raised look.
        SubtitleEdge.RAISED -> Shadow(Color.DarkGray, androidx.compose.ui.geometry.Offset(-1f, -1f), 1f)
    }
    // Multiplies the 16 sp base: SMALL gives 13.6 sp, LARGE 20 sp and HUGE 24 sp.
    val scale = when (settings.size) {
        SubtitleSize.SMALL -> 0.85f
        SubtitleSize.MEDIUM -> 1f
        SubtitleSize.LARGE -> 1.25f
        SubtitleSize.HUGE -> 1.5f
    }
    // The fixed 140 dp height is the same figure used to turn verticalOffset into padding below.
    Box(modifier.fillMaxWidth().height(140.dp).background(Color(0xFF202830))) {
        Text(
            stringResource(R.string.sub_preview_text),
            style = TextStyle(
                color = color,
                fontSize = (16 * scale).sp,
                fontWeight = if (settings.bold) FontWeight.Bold else FontWeight.Normal,
                shadow = shadow,
            ),
            modifier = Modifier.align(Alignment.BottomCenter)
                .padding(bottom = (140 * settings.verticalOffset).dp)
                .background(background)
                .padding(horizontal = 6.dp, vertical = 2.dp),
        )
    }
}
