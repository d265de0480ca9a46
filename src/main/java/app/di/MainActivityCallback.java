/*
 * Listens for MainActivity's context and, once per activity, fetches its generated component and
 * casts it to RetryableErrorCodes.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fentenex.cinema.MainActivity;

public final class MainActivityCallback implements OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivity activity = this.activity;
        // The flag is set before the lookup, so later callbacks on the same activity skip it; a
        // null component fails at the getClass call.
        if (!activity.pendingExecution) {
            activity.pendingExecution = true;
            ((RetryableErrorCodes) activity.generatedComponent()).getClass();
        }
    }
}
