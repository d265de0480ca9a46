package app.di;

import a4.G_2;

import com.fentenex.cinema.MainActivity;

/**
 * The tag picks the action: 0 clears the intent state, 1 marks the activity not ready, and every
 * other value dispatches a back press.
 */
public final class ActivityStateAction implements n4.a_2 {
    public final int tag;
    public final MainActivity activity;

    public ActivityStateAction(MainActivity activity, int tag) {
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        G_2 result = G_2.a;
        MainActivity activity = this.activity;

        switch (tag) {
            case 0:
                activity.intentState.setValue(null);
                return result;
            case 1:
                activity.ready = false;
                return result;
            default:
                activity.getActivityViewModel().dispatch(app.navigation.BackPressed.INSTANCE);
                return result;
        }
    }
}
