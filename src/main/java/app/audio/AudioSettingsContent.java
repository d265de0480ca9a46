/*
 * Builds the body of one of two audio settings sections as a two-argument function object. Kind 0
 * draws a channel selector; any other kind draws four switch rows for volume boost, loudness
 * normalization, silence skipping and pausing on interruption. Each invoke takes a W.p_2 and an
 * int of bit flags, reads the current values from the AudioSettings, and links each control to the
 * AudioSettingsViewModel through a SettingsEventMapper that carries a per-control index.
 * EpisodesLoader does the drawing, and every path returns Unit.INSTANCE.
 */
package app.audio;

import a4.Pair;
import a4.Unit;

import app.screens.EpisodesLoader;

import com.fentenex.cinema.domain.model.AudioChannels;
import com.fentenex.cinema.domain.model.AudioSettings;

import java.util.List;

import n4.Function1;
import n4.Function2;

public final class AudioSettingsContent implements Function2 {
    public final AudioSettings settings;
    public final AudioSettingsViewModel viewModel;
    /**
     * Picks the section: 0 gives the channel selector and every other value gives the switch rows.
     * No range check is made, so kind 7 or -1 also renders the switches.
     */
    public final int kind;

    public AudioSettingsContent(AudioSettings settings, AudioSettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer;
        int changed;
        switch (this.kind) {
            case 0:
                composer = (W.p_2)obj;
                changed = ((Number) obj2).intValue();
                // Nothing changed and the composer may skip: jump to the end of the group
                if ((changed & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    String channelsTitle = z0.c_2.G(2131755145, composer);
                    // There are three option pairs in the fixed order AUTO, STEREO, SURROUND. Each
                    // is paired with the label that z0.c_2.G returns for its id, and the array is
                    // handed to the selector as the List that b4.m_2.h0 builds from it.
                    Pair[] pairArray = new Pair[3];
                    AudioChannels audioChannels = AudioChannels.AUTO;
                    String autoLabel = z0.c_2.G(2131755146, composer);
                    pairArray[0] = new Pair(audioChannels, autoLabel);
                    AudioChannels audioChannels2 = AudioChannels.STEREO;
                    String stereoLabel = z0.c_2.G(2131755147, composer);
                    pairArray[1] = new Pair(audioChannels2, stereoLabel);
                    AudioChannels audioChannels3 = AudioChannels.SURROUND;
                    String surroundLabel = z0.c_2.G(2131755148, composer);
                    pairArray[2] = new Pair(audioChannels3, surroundLabel);
                    List options = b4.m_2.h0(pairArray);
                    // The selected entry is read from the settings object passed in at
                    // construction, so the selector shows whatever channels that snapshot holds.
                    AudioChannels audioChannels4 = settings.getChannels();
                    // U and p(false) bracket the handler lookup. Inside, a new
                    // SettingsEventMapper(viewModel, 2) is built and given to e0 only when
                    // h(viewModel) is true or K() returned W.l_2.a. Otherwise the object K()
                    // returned is cast and used as the callback.
                    composer.U(-1475422396);
                    boolean viewModelChanged = composer.h(viewModel);
                    Object remembered = composer.K();
                    if (viewModelChanged || remembered == W.l_2.a) {
                        remembered = new SettingsEventMapper(viewModel, 2);
                        composer.e0(remembered);
                    }
                    Function1 onChannelsSelected = (Function1) remembered;
                    composer.p(false);
                    EpisodesLoader.SettingsOptionSelector(channelsTitle, options, audioChannels4, onChannelsSelected, null, null, false, composer, 1572864, 48);
                }
                // Unit.INSTANCE is returned whether the selector was drawn or the skip path was
                // taken.
                Unit result = Unit.INSTANCE;
                return result;
            default:
                composer = (W.p_2)obj;
                changed = ((Number) obj2).intValue();
                // This is the same bit test as in the channel section. When it holds and B() is
                // true, none of the four rows are emitted.
                if ((changed & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    String volumeBoostTitle = z0.c_2.G(2131755143, composer);
                    // The settings reference is read into one local, so all four rows take their
                    // flags from the same AudioSettings object.
                    AudioSettings audioSettings = settings;
                    boolean volumeBoost = audioSettings.getVolumeBoost();
                    // Each row repeats the channel section's lookup pattern with its own U key and
                    // mapper index: 3 for volume boost, 4 for normalization, 5 for skip silence
                    // and 6 for pause on interruption. Keep each key and index with its row when
                    // moving rows.
                    composer.U(-1475411065);
                    boolean volumeBoostChanged = composer.h(viewModel);
                    Object volumeBoostHandler = composer.K();
                    if (volumeBoostChanged || volumeBoostHandler == W.l_2.a) {
                        volumeBoostHandler = new SettingsEventMapper(viewModel, 3);
                        composer.e0(volumeBoostHandler);
                    }
                    Function1 onVolumeBoostChange = (Function1) volumeBoostHandler;
                    composer.p(false);
                    String volumeBoostSummary = z0.c_2.G(2131755144, composer);
                    // Only the title, current flag, handler and summary string change between
                    // rows. The remaining arguments are identical for the first three rows.
                    EpisodesLoader.SettingsSwitchRow(volumeBoostTitle, volumeBoost, onVolumeBoostChange, null, volumeBoostSummary, null, 0L, false, false, composer, 0, 488);
                    String normalizeTitle = z0.c_2.G(2131755153, composer);
                    boolean normalizeLoudness = audioSettings.getNormalizeLoudness();
                    composer.U(-1475404091);
                    boolean normalizeChanged = composer.h(viewModel);
                    Object normalizeHandler = composer.K();
                    if (normalizeChanged || normalizeHandler == W.l_2.a) {
                        normalizeHandler = new SettingsEventMapper(viewModel, 4);
                        composer.e0(normalizeHandler);
                    }
                    Function1 onNormalizeChange = (Function1) normalizeHandler;
                    composer.p(false);
                    String normalizeSummary = z0.c_2.G(2131755154, composer);
                    EpisodesLoader.SettingsSwitchRow(normalizeTitle, normalizeLoudness, onNormalizeChange, null, normalizeSummary, null, 0L, false, false, composer, 0, 488);
                    String skipSilenceTitle = z0.c_2.G(2131755157, composer);
                    boolean skipSilence = audioSettings.getSkipSilence();
                    composer.U(-1475397145);
                    boolean skipSilenceChanged = composer.h(viewModel);
                    Object skipSilenceHandler = composer.K();
                    if (skipSilenceChanged || skipSilenceHandler == W.l_2.a) {
                        skipSilenceHandler = new SettingsEventMapper(viewModel, 5);
                        composer.e0(skipSilenceHandler);
                    }
                    Function1 onSkipSilenceChange = (Function1) skipSilenceHandler;
                    composer.p(false);
                    String skipSilenceSummary = z0.c_2.G(2131755158, composer);
                    EpisodesLoader.SettingsSwitchRow(skipSilenceTitle, skipSilence, onSkipSilenceChange, null, skipSilenceSummary, null, 0L, false, false, composer, 0, 488);
                    String pauseTitle = z0.c_2.G(2131755149, composer);
                    boolean pauseOnInterruption = audioSettings.getPauseOnInterruption();
                    composer.U(-1475390001);
                    boolean pauseChanged = composer.h(viewModel);
                    Object pauseHandler = composer.K();
                    if (pauseChanged || pauseHandler == W.l_2.a) {
                        pauseHandler = new SettingsEventMapper(viewModel, 6);
                        composer.e0(pauseHandler);
                    }
                    Function1 onPauseChange = (Function1) pauseHandler;
                    composer.p(false);
                    String pauseSummary = z0.c_2.G(2131755150, composer);
                    // The last row passes the trailing integers 12582912 and 360, where the other
                    // three rows pass 0 and 488.
                    EpisodesLoader.SettingsSwitchRow(pauseTitle, pauseOnInterruption, onPauseChange, null, pauseSummary, null, 0L, false, false, composer, 12582912, 360);
                }
                Unit defaultResult = Unit.INSTANCE;
                return defaultResult;
        }
    }
}
