/*
 * A supplier that reads the pager's current page each time it is invoked and returns it boxed as
 * an Integer.
 */
package app.home;

import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function0;

public final class StateProviderAction implements Function0 {
    public final int kind;
    public final PagerState source;

    public StateProviderAction(PagerState source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind return the same value. Nothing is cached, so each call
        // reflects the pager at that moment.
        switch (this.kind) {
            case 0:
                return this.source.getCurrentPage();
            default:
                return this.source.getCurrentPage();
        }
    }
}
