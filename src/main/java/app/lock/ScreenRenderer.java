/*
 * Renders one of two screens from a single captured target. Kind 0 treats it as a LockViewModel
 * and shows an alert dialog titled from R.string.title_reset_pin; any other kind treats it as a
 * MainActivity and wraps the app content in AppTheme, driven by the activity view model's observed
 * state. Both branches skip their work when the second argument's low two bits are 2 and the
 * composer can skip.
 */
package app.lock;

import com.fentenex.cinema.MainActivity;
import com.fentenex.cinema.R;

import app.common.ResultKt;

import compose.ComposeState;
import compose.ComposerContext;
import compose.ComposerSlots;

import core.UnitValue;

import episodes.EpisodesLoader;

import functions.BiCallback;
import functions.Callback;

import lambdas.ComposableLambdaFactory;

import navigation.NavigationState;

import app.input2.ResourceStrings;

import app.theme.AppThemeKt;

public final class ScreenRenderer implements BiCallback {
    public final int kind;
    public final Object target;

    public ScreenRenderer(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposerContext composer = (ComposerContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Both strings are read on every rendering pass, before the group that holds
                    // the remembered callback opens.
                    String title = ResourceStrings.stringResource(R.string.title_reset_pin, composer);
                    String message = ResourceStrings.stringResource(2131755114, composer);
                    composer.startGroup(-1704840315);
                    LockViewModel lockViewModel = (LockViewModel) this.target;
                    boolean changed = composer.changedInstance(lockViewModel);
                    Object next = composer.nextSlot();
                    if (changed || next == ComposerSlots.EMPTY) {
                        // Kind 1 makes ActionCallback send ForgotPinEvent; it is rebuilt only on
                        // first use or when a different view model instance arrives.
                        next = new ActionCallback(lockViewModel, 1);
                        composer.setSlot(next);
                    }
                    composer.endGroup(false);
                    // The remembered callback is the only handler passed; nulls, zeros and false
                    // fill the other arguments.
                    EpisodesLoader.alertDialog(title, null, message, null, 0L, null, (Callback) next, false, null, false, false, composer, 805306368, 0, 1466);
                    break;
                }
            default:
                ComposerContext composer2 = (ComposerContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.canSkip()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    int code = MainActivity.DEFAULT_CODE;
                    MainActivity mainActivity = (MainActivity) this.target;
                    // The observed state supplies both the theme mode and the accent palette, and
                    // is also handed to ScreenContentLambda for the content.
                    ComposeState composeState = ResultKt.observeState(mainActivity.getActivityViewModel().state, composer2);
                    AppThemeKt.AppTheme(((NavigationState) composeState.getValue()).themeMode, ((NavigationState) composeState.getValue()).accentPalette, ComposableLambdaFactory.composableLambda(-1619152466, new ScreenContentLambda(mainActivity, composeState, 2), composer2), composer2, 384);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
