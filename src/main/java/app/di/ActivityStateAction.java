/*
 * Runs one of three actions on a MainActivity, picked by tag, and returns Unit. Tag 0 sets
 * intentState to null, tag 1 sets keepSplashOnScreen to false, and any other tag passes a back
 * press to the activity's OnBackPressedDispatcher.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.fentenex.cinema.MainActivity;

public final class ActivityStateAction implements Function0 {
    public final int tag;
    public final MainActivity activity;

    public ActivityStateAction(MainActivity activity, int tag) {
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        MainActivity activity = this.activity;

        switch (tag) {
            case 0:
                activity.intentState.setValue(null);
                return result;
            case 1:
                activity.keepSplashOnScreen = false;
                return result;
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return result;
        }
    }
}
