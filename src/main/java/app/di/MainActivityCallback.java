package app.di;

import com.fentenex.cinema.MainActivity;

public final class MainActivityCallback implements e.b_2 {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.k_2 event) {
        MainActivity activity = this.activity;
        // The flag makes this body run only once per activity; later events skip it.
        if (!activity.pendingExecution) {
            activity.pendingExecution = true;
            ((RetryableErrorCodes) activity.b()).getClass();
        }
    }
}
