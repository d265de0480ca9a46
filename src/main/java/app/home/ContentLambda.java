/*
 * Holds the arguments of one showWatchProgressBanner call so Compose can run that composable again
 * when it recomposes. Invoke replays the stored values with the Composer it is given and with
 * adjusted changed flags.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final float width;
    public final int height;
    public final String title;
    public final boolean enabled;
    public final Function0 leadingAction;
    public final Function0 trailingAction;
    public final Function0 topAction;
    public final Function0 bottomAction;
    public final int changed;

    public ContentLambda(float width, int height, String title, boolean autoHideIfZero, Function0 leadingAction, Function0 trailingAction, Function0 topAction, Function0 bottomAction, int changed) {
        this.width = width;
        this.height = height;
        this.title = title;
        // The constructor parameter autoHideIfZero is stored as enabled and is passed back in the
        // same position.
        this.enabled = autoHideIfZero;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.topAction = topAction;
        this.bottomAction = bottomAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // ORing in bit 0, the force bit Compose uses for restarted groups, keeps the replayed call
        // from being skipped. For example, a stored value of 6 becomes 7 before updateChangedFlags
        // adjusts it.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The width, height, title and the four callbacks are passed exactly as they were captured
        // when this object was built.
        HomeScreenKt.showWatchProgressBanner(this.width, this.height, this.title, this.enabled, this.leadingAction, this.trailingAction, this.topAction, this.bottomAction, (Composer) composerArg, i);
        return Unit.INSTANCE;
    }
}
