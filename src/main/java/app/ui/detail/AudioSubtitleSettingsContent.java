/*
 * Draws three settings rows in a fixed order (player, subtitles, then audio) through
 * SettingsRowKt.settingsRow, unless the opening check sends control to O() instead. Each row gets
 * two strings fetched by integer id through z0.c_2.G, an icon and a click handler built around the
 * shared navigator. The subtitle and audio rows also show a value label, which is taken from the
 * matching language in UserSettings and passed through MediaFormats.formatLanguageName. The player
 * row shows no value label.
 */
package app.ui.detail;

import app.data.MediaFormats;

import com.fentenex.cinema.domain.model.UserSettings;

import components.SettingsRowKt;

import java.text.SimpleDateFormat;

/**
 * Holds the navigator that all three row handlers wrap, and the settings that supply the subtitle
 * and audio language labels.
 */
public final class AudioSubtitleSettingsContent implements n4.e_2 {
    public final n4.c_2 navigator;
    public final UserSettings settings;

    public AudioSubtitleSettingsContent(n4.c_2 navigator, UserSettings settings) {
        this.navigator = navigator;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object composerObject, Object $changed) {
        W.p_2 $composer = (W.p_2) composerObject;
        // Rows are drawn unless the low two bits of $changed equal 2 and B() also returns true,
        // and only then does O() run alone. For example, a $changed of 6 has low bits 6 & 3 = 2,
        // so drawing then depends on B(); a $changed of 4 always draws.
        if ((((Number) $changed).intValue() & 3) != 2 || !$composer.B()) {
            String playerTitle = z0.c_2.G(2131755938, $composer);
            String playerDescription = z0.c_2.G(2131755939, $composer);
            v0.e_2 playerIcon = P.g_2.x();
            $composer.U(47547336);
            n4.c_2 navigator = this.navigator;
            boolean playerChanged = $composer.f(navigator);
            Object playerClick = $composer.K();
            W.Q emptyMarker = W.l_2.a;
            // A new RouteDispatcher is built only when f(navigator) is true or K() returned the
            // shared W.l_2.a marker, and it is handed to e0. In every other case the object K()
            // returned is cast and used as the handler.
            if (playerChanged || playerClick == emptyMarker) {
                playerClick = new RouteDispatcher(6, navigator);
                $composer.e0(playerClick);
            }
            n4.a_2 onPlayerClick = (n4.a_2) playerClick;
            $composer.p(false);
            // The sixth argument is null here, so the row has no value label. Its last int, 1970,
            // is 32 above the 1938 used by the rows that pass a label in that position.
            SettingsRowKt.settingsRow(playerTitle, null, playerDescription, playerIcon, 0L, null, onPlayerClick, false, null, false, false, $composer, 0, 0, 1970);
            String subtitleTitle = z0.c_2.G(2131755954, $composer);
            String subtitleDescription = z0.c_2.G(2131755955, $composer);
            v0.e_2 subtitleIcon = SettingsRowKt.getSubtitles();
            SimpleDateFormat dateFormat = MediaFormats.dateFormat;
            UserSettings userSettings = this.settings;
            // The label comes from the subtitle language, not the audio one. The subtitle handler
            // is checked against the same navigator and the same emptyMarker as the player row,
            // but is built with 7 instead of 6.
            String subtitleLabel = MediaFormats.formatLanguageName(userSettings.getSubtitles().getLanguage());
            $composer.U(47562184);
            boolean subtitleChanged = $composer.f(navigator);
            Object subtitleClick = $composer.K();
            if (subtitleChanged || subtitleClick == emptyMarker) {
                subtitleClick = new RouteDispatcher(7, navigator);
                $composer.e0(subtitleClick);
            }
            n4.a_2 onSubtitleClick = (n4.a_2) subtitleClick;
            $composer.p(false);
            SettingsRowKt.settingsRow(subtitleTitle, null, subtitleDescription, subtitleIcon, 0L, subtitleLabel, onSubtitleClick, false, null, false, false, $composer, 0, 0, 1938);
            String audioTitle = z0.c_2.G(2131755921, $composer);
            String audioDescription = z0.c_2.G(2131755922, $composer);
            v0.e_2 audioIcon = z0.c_2.p();
            String audioLabel = MediaFormats.formatLanguageName(userSettings.getAudio().getLanguage());
            $composer.U(47576549);
            boolean audioChanged = $composer.f(navigator);
            Object audioClick = $composer.K();
            if (audioChanged || audioClick == emptyMarker) {
                audioClick = new RouteDispatcher(8, navigator);
                $composer.e0(audioClick);
            }
            n4.a_2 onAudioClick = (n4.a_2) audioClick;
            $composer.p(false);
            // The last row differs from the subtitle row only in its trailing ints: 805306368
            // where the others pass 0, and 1426 instead of 1938.
            SettingsRowKt.settingsRow(audioTitle, null, audioDescription, audioIcon, 0L, audioLabel, onAudioClick, false, null, false, false, $composer, 805306368, 0, 1426);
        } else {
            $composer.O();
        }
        return a4.G_2.a;
    }
}
