/*
 * One-argument callback that turns a new settings value into a player-settings intent for
 * PlayerViewModel, chosen by tag. Each of the 13 branches casts the value to Float or Boolean and
 * wraps it in its own Set intent. It then passes that intent to handleIntent and returns Unit.
 */
package app.playback.settings;

import kotlin.Unit;

public final class ValueStateSetter implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final int tag;
    public final PlayerViewModel callback;

    public ValueStateSetter(PlayerViewModel callback, int tag) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Object value) {
        // A value of the wrong boxed type fails at the cast with ClassCastException, and null
        // fails on unboxing with NullPointerException, before any intent is sent. Tags above 11
        // and negative tags all reach SetTunneling.
        switch (tag) {
            case 0:
                // Speed is passed on as a float without rounding, so 1.25f stays 1.25f.
                float speed = (Float) value;
                SetDefaultSpeed action = new SetDefaultSpeed(speed);
                callback.handleIntent(action);
                break;
            case 1:
                boolean autoplayNext = (Boolean) value;
                SetAutoplayNext action2 = new SetAutoplayNext(autoplayNext);
                callback.handleIntent(action2);
                break;
            case 2:
                // The countdown arrives as a Float; the int cast truncates toward zero, so 7.9f
                // becomes 7 and -0.5f becomes 0.
                float countdown = (Float) value;
                SetCountdown action3 = new SetCountdown((int) countdown);
                callback.handleIntent(action3);
                break;
            case 3:
                boolean autoplayTrailers = (Boolean) value;
                SetAutoplayTrailers action4 = new SetAutoplayTrailers(autoplayTrailers);
                callback.handleIntent(action4);
                break;
            case 4:
                boolean resume = (Boolean) value;
                SetResume action5 = new SetResume(resume);
                callback.handleIntent(action5);
                break;
            case 5:
                boolean skipIntro = (Boolean) value;
                SetSkipIntro action6 = new SetSkipIntro(skipIntro);
                callback.handleIntent(action6);
                break;
            case 6:
                // Same cast as the countdown: 14.6f becomes 14, NaN becomes 0, and values past int
                // range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
                float seekIncrement = (Float) value;
                SetSeekIncrement action7 = new SetSeekIncrement((int) seekIncrement);
                callback.handleIntent(action7);
                break;
            case 7:
                boolean gestures = (Boolean) value;
                SetGestures action8 = new SetGestures(gestures);
                callback.handleIntent(action8);
                break;
            case 8:
                boolean pip = (Boolean) value;
                SetPip action9 = new SetPip(pip);
                callback.handleIntent(action9);
                break;
            case 9:
                boolean forceLandscape = (Boolean) value;
                SetForceLandscape action10 = new SetForceLandscape(forceLandscape);
                callback.handleIntent(action10);
                break;
            case 10:
                boolean bgAudio = (Boolean) value;
                SetBackgroundAudio action11 = new SetBackgroundAudio(bgAudio);
                callback.handleIntent(action11);
                break;
            case 11:
                boolean hwDecoding = (Boolean) value;
                SetHardwareDecoding action12 = new SetHardwareDecoding(hwDecoding);
                callback.handleIntent(action12);
                break;
            default:
                boolean tunneling = (Boolean) value;
                SetTunneling action13 = new SetTunneling(tunneling);
                callback.handleIntent(action13);
                break;
        }

        return Unit.INSTANCE;
    }
}
