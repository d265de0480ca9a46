/*
 * Renders one of three groups of playback setting rows into the composer passed to invoke, chosen
 * by the section number given at construction. Each row reads its current value from the held
 * PlaybackSettings, looks up its title and subtitle strings by resource id, and gets a change
 * callback bound to onAction. Callbacks are cached in composer slots. Each one is wrapped in a
 * U(key) … p(false) pair, reused from K() unless h(onAction) reports true or the slot holds the
 * W.l_2.a sentinel, and otherwise rebuilt and stored with e0. Rows within a section are emitted in
 * a fixed order.
 */
package app.playback.settings;

import W.Q;

import a4.G_2;

import com.fentenex.cinema.domain.model.PlaybackSettings;

import components.EpisodesLoader;

/**
 * Implements n4.e_2 through the two-argument invoke, which takes the composer first and a Number
 * of change flags second. Both are cast without checks, so other argument types throw
 * ClassCastException.
 */
public final class PlaybackSettingsPanel implements n4.e_2 {
    /**
     * 0 and 1 pick their own groups; any other value, negative ones included, falls through to the
     * decoding group.
     */
    public final int section;
    /**
     * Only read while rendering, never written here; changes leave through the onAction callbacks
     * instead.
     */
    public final PlaybackSettings settings;
    /**
     * Passed into every ValueStateSetter and FlagStateAction built here, and checked with h() to
     * decide whether a cached callback must be rebuilt.
     */
    public final PlayerViewModel onAction;

    /**
     * Parameters arrive in a different order from the field declarations: settings, then view
     * model, then section.
     */
    public PlaybackSettingsPanel(PlaybackSettings playbackSettings, PlayerViewModel playerViewModel, int section) {
        this.section = section;
        this.settings = playbackSettings;
        this.onAction = playerViewModel;
    }

    // Section 0: autoplay, countdown, resume and intro; 1: speed, seek and controls; other: decoding.
    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        // Every case repeats the same shape per row: open a group with its own key, fetch or
        // rebuild the callback, close the group with p(false), then call the row builder. A new
        // row means copying one such block with a fresh key and tag.
        switch (this.section) {
            case 0:
                W.p_2 composer = (W.p_2) obj;
                // The body is skipped only when the low two bits of the flags equal 2 and
                // composer.B() returns true. For flags 2 with B() true, the else branch calls O();
                // for flags 0, 1 or 3, or whenever B() is false, every row is emitted.
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.B()) {
                    // Resource ids go straight to z0.c_2.G with the composer; the slider labels
                    // below use z0.c_2.H, which also takes format arguments.
                    String stringResource = z0.c_2.G(2131755766, composer);
                    boolean autoplayNextEpisode = this.settings.getAutoplayNextEpisode();
                    composer.U(2093438011);
                    // h() is called once per row, so each row makes its own check against the same
                    // onAction.
                    boolean actionChanged = composer.h(this.onAction);
                    Object rememberedValue = composer.K();
                    // Sentinel compared by reference to tell a never-filled slot from a stored
                    // callback.
                    Q empty = W.l_2.a;
                    // Rebuilt either when h() reports onAction changed or when the slot is still
                    // empty; otherwise the stored instance is reused, so the row keeps the same
                    // callback object across passes.
                    if (actionChanged || rememberedValue == empty) {
                        // The second argument tags which setting the callback updates; each value
                        // row here gets a different tag, 1 to 12 across all three sections.
                        rememberedValue = new ValueStateSetter(this.onAction, 1);
                        composer.e0(rememberedValue);
                    }
                    final n4.c_2 valueCallback = (n4.c_2) rememberedValue;
                    // Closes the group opened by U(2093438011); each block pairs exactly one U
                    // with one p(false).
                    composer.p(false);
                    // Switch row: title, current value, callback, then subtitle. The trailing 0
                    // and 488 are shared by every switch except the last one of each section.
                    EpisodesLoader.settingSwitch(stringResource, autoplayNextEpisode, valueCallback, null, z0.c_2.G(2131755767, composer), null, 0L, false, false, composer, 0, 488);
                    String stringResource2 = z0.c_2.G(2131755772, composer);
                    // Read here for the slider position and again below as the label's format
                    // argument, so both come from the same settings object.
                    float nextEpisodeCountdownSeconds = this.settings.getNextEpisodeCountdownSeconds();
                    composer.U(2093449184);
                    boolean changed = composer.h(this.onAction);
                    Object rememberedValue2 = composer.K();
                    if (changed || rememberedValue2 == empty) {
                        rememberedValue2 = new ValueStateSetter(this.onAction, 2);
                        composer.e0(rememberedValue2);
                    }
                    n4.c_2 valueCallback2 = (n4.c_2) rememberedValue2;
                    composer.p(false);
                    // Slider row built with s4.a_2(5.0f, 30.0f) and 4. The label comes from H with
                    // the countdown as its single format argument, so a value of 10.0 is passed as
                    // new Object[]{10.0f}.
                    EpisodesLoader.settingSlider(stringResource2, nextEpisodeCountdownSeconds, valueCallback2, new s4.a_2(5.0f, 30.0f), null, 4, z0.c_2.H(2131755773, new Object[]{this.settings.getNextEpisodeCountdownSeconds()}, composer), null, false, composer, 196608, 400);
                    String stringResource3 = z0.c_2.G(2131755768, composer);
                    boolean autoplayTrailers = this.settings.getAutoplayTrailers();
                    composer.U(2093461503);
                    boolean changed2 = composer.h(this.onAction);
                    Object rememberedValue3 = composer.K();
                    if (changed2 || rememberedValue3 == empty) {
                        rememberedValue3 = new ValueStateSetter(this.onAction, 3);
                        composer.e0(rememberedValue3);
                    }
                    n4.c_2 valueCallback3 = (n4.c_2) rememberedValue3;
                    composer.p(false);
                    EpisodesLoader.settingSwitch(stringResource3, autoplayTrailers, valueCallback3, null, z0.c_2.G(2131755769, composer), null, 0L, false, false, composer, 0, 488);
                    String stringResource4 = z0.c_2.G(2131755783, composer);
                    boolean resumePlayback = this.settings.getResumePlayback();
                    composer.U(2093469109);
                    boolean changed3 = composer.h(this.onAction);
                    Object rememberedValue4 = composer.K();
                    if (changed3 || rememberedValue4 == empty) {
                        rememberedValue4 = new ValueStateSetter(this.onAction, 4);
                        composer.e0(rememberedValue4);
                    }
                    n4.c_2 valueCallback4 = (n4.c_2) rememberedValue4;
                    composer.p(false);
                    EpisodesLoader.settingSwitch(stringResource4, resumePlayback, valueCallback4, null, z0.c_2.G(2131755784, composer), null, 0L, false, false, composer, 0, 488);
                    String stringResource5 = z0.c_2.G(2131755787, composer);
                    boolean skipIntroPrompts = this.settings.getSkipIntroPrompts();
                    composer.U(2093476248);
                    boolean changed4 = composer.h(this.onAction);
                    Object rememberedValue5 = composer.K();
                    if (changed4 || rememberedValue5 == empty) {
                        rememberedValue5 = new ValueStateSetter(this.onAction, 5);
                        composer.e0(rememberedValue5);
                    }
                    n4.c_2 valueCallback5 = (n4.c_2) rememberedValue5;
                    composer.p(false);
                    // Last row of the section passes 12582912 and 360 in place of 0 and 488; the
                    // same pair ends sections 1 and 2.
                    EpisodesLoader.settingSwitch(stringResource5, skipIntroPrompts, valueCallback5, null, z0.c_2.G(2131755788, composer), null, 0L, false, false, composer, 12582912, 360);
                    break;
                } else {
                    // On a skipped pass no rows, string lookups or callbacks are made, and the
                    // method still returns G_2.a.
                    composer.O();
                    break;
                }
            case 1:
                W.p_2 composer2 = (W.p_2) obj;
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer2.B()) {
                    String stringResource6 = z0.c_2.G(2131755774, composer2);
                    // Options for the choice row come from P.c_2.E(), and the shown value is the
                    // default speed formatted by PlayerControlsKt.formatSpeed.
                    v0.e_2 speed = P.c_2.E();
                    String formatSpeed = PlayerControlsKt.formatSpeed(this.settings.getDefaultSpeed());
                    composer2.U(2093493148);
                    boolean actionChanged = composer2.h(this.onAction);
                    Object rememberedValue6 = composer2.K();
                    Q empty = W.l_2.a;
                    if (actionChanged || rememberedValue6 == empty) {
                        // Unlike the other rows, the choice row takes a no-argument n4.a_2
                        // callback, so tapping it passes no value. Tag 1 here belongs to
                        // FlagStateAction and is separate from ValueStateSetter tag 1.
                        rememberedValue6 = new FlagStateAction(this.onAction, 1);
                        composer2.e0(rememberedValue6);
                    }
                    final n4.a_2 callback = (n4.a_2) rememberedValue6;
                    composer2.p(false);
                    // Argument order differs from the switch and slider builders: the callback
                    // sits seventh, after the formatted speed.
                    EpisodesLoader.settingChoice(stringResource6, null, null, speed, 0L, formatSpeed, callback, false, null, false, false, composer2, 0, 0, 1942);
                    String stringResource7 = z0.c_2.G(2131755785, composer2);
                    float seekIncrementSeconds = this.settings.getSeekIncrementSeconds();
                    composer2.U(2093502564);
                    boolean changed5 = composer2.h(this.onAction);
                    Object rememberedValue7 = composer2.K();
                    if (changed5 || rememberedValue7 == empty) {
                        rememberedValue7 = new ValueStateSetter(this.onAction, 6);
                        composer2.e0(rememberedValue7);
                    }
                    n4.c_2 valueCallback5 = (n4.c_2) rememberedValue7;
                    composer2.p(false);
                    // Same slider arguments as the countdown row, labelled with the seek increment
                    // read again from the settings.
                    EpisodesLoader.settingSlider(stringResource7, seekIncrementSeconds, valueCallback5, new s4.a_2(5.0f, 30.0f), null, 4, z0.c_2.H(2131755786, new Object[]{this.settings.getSeekIncrementSeconds()}, composer2), null, false, composer2, 196608, 400);
                    String stringResource8 = z0.c_2.G(2131755777, composer2);
                    boolean gesturesEnabled = this.settings.getGesturesEnabled();
                    composer2.U(2093514295);
                    boolean changed6 = composer2.h(this.onAction);
                    Object rememberedValue8 = composer2.K();
                    if (changed6 || rememberedValue8 == empty) {
                        rememberedValue8 = new ValueStateSetter(this.onAction, 7);
                        composer2.e0(rememberedValue8);
                    }
                    n4.c_2 valueCallback6 = (n4.c_2) rememberedValue8;
                    composer2.p(false);
                    EpisodesLoader.settingSwitch(stringResource8, gesturesEnabled, valueCallback6, null, z0.c_2.G(2131755778, composer2), null, 0L, false, false, composer2, 0, 488);
                    String stringResource9 = z0.c_2.G(2131755781, composer2);
                    boolean pipEnabled = this.settings.getPipEnabled();
                    composer2.U(2093521138);
                    boolean changed7 = composer2.h(this.onAction);
                    Object rememberedValue9 = composer2.K();
                    if (changed7 || rememberedValue9 == empty) {
                        rememberedValue9 = new ValueStateSetter(this.onAction, 8);
                        composer2.e0(rememberedValue9);
                    }
                    n4.c_2 valueCallback7 = (n4.c_2) rememberedValue9;
                    composer2.p(false);
                    EpisodesLoader.settingSwitch(stringResource9, pipEnabled, valueCallback7, null, z0.c_2.G(2131755782, composer2), null, 0L, false, false, composer2, 0, 488);
                    String stringResource10 = z0.c_2.G(2131755775, composer2);
                    boolean forceLandscape = this.settings.getForceLandscape();
                    composer2.U(2093528189);
                    boolean changed8 = composer2.h(this.onAction);
                    Object rememberedValue10 = composer2.K();
                    if (changed8 || rememberedValue10 == empty) {
                        rememberedValue10 = new ValueStateSetter(this.onAction, 9);
                        composer2.e0(rememberedValue10);
                    }
                    n4.c_2 valueCallback8 = (n4.c_2) rememberedValue10;
                    composer2.p(false);
                    EpisodesLoader.settingSwitch(stringResource10, forceLandscape, valueCallback8, null, z0.c_2.G(2131755776, composer2), null, 0L, false, false, composer2, 0, 488);
                    String stringResource11 = z0.c_2.G(2131755770, composer2);
                    boolean backgroundAudio = this.settings.getBackgroundAudio();
                    composer2.U(2093535838);
                    boolean changed9 = composer2.h(this.onAction);
                    Object rememberedValue11 = composer2.K();
                    if (changed9 || rememberedValue11 == empty) {
                        rememberedValue11 = new ValueStateSetter(this.onAction, 10);
                        composer2.e0(rememberedValue11);
                    }
                    n4.c_2 valueCallback9 = (n4.c_2) rememberedValue11;
                    composer2.p(false);
                    EpisodesLoader.settingSwitch(stringResource11, backgroundAudio, valueCallback9, null, z0.c_2.G(2131755771, composer2), null, 0L, false, false, composer2, 12582912, 360);
                    break;
                } else {
                    composer2.O();
                    break;
                }
            default:
                W.p_2 composer3 = (W.p_2) obj;
                // Same skip test as the other two sections.
                if ((((Number) changedFlags).intValue() & 3) != 2 || !composer3.B()) {
                    String stringResource12 = z0.c_2.G(2131755779, composer3);
                    boolean hardwareDecoding = this.settings.getHardwareDecoding();
                    composer3.U(2093566559);
                    boolean actionChanged = composer3.h(this.onAction);
                    Object rememberedValue12 = composer3.K();
                    Q empty = W.l_2.a;
                    if (actionChanged || rememberedValue12 == empty) {
                        // Tags continue from section 1, so hardware decoding gets 11 and tunneling
                        // 12.
                        rememberedValue12 = new ValueStateSetter(this.onAction, 11);
                        composer3.e0(rememberedValue12);
                    }
                    final n4.c_2 valueCallback9 = (n4.c_2) rememberedValue12;
                    composer3.p(false);
                    EpisodesLoader.settingSwitch(stringResource12, hardwareDecoding, valueCallback9, null, z0.c_2.G(2131755780, composer3), null, 0L, false, false, composer3, 0, 488);
                    String stringResource13 = z0.c_2.G(2131755790, composer3);
                    boolean tunneling = this.settings.getTunneling();
                    composer3.U(2093574104);
                    boolean changed10 = composer3.h(this.onAction);
                    Object rememberedValue13 = composer3.K();
                    if (changed10 || rememberedValue13 == empty) {
                        rememberedValue13 = new ValueStateSetter(this.onAction, 12);
                        composer3.e0(rememberedValue13);
                    }
                    n4.c_2 valueCallback10 = (n4.c_2) rememberedValue13;
                    composer3.p(false);
                    EpisodesLoader.settingSwitch(stringResource13, tunneling, valueCallback10, null, z0.c_2.G(2131755791, composer3), null, 0L, false, false, composer3, 12582912, 360);
                    break;
                } else {
                    composer3.O();
                    break;
                }
        }
        // Returned on every path, whether rows were rendered or skipped.
        return G_2.a;
    }
}
