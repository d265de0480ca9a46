/*
 * Function0 that reads a Compose State and returns its value as a Boolean.
 */
package app.download2;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class BooleanStateProvider implements Function0 {
    public final int variant;
    public final State state;

    public BooleanStateProvider(State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches read the same state, so variant does not change the result, and a value
        // that is not a Boolean throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                return (Boolean) this.state.getValue();
            default:
                return (Boolean) this.state.getValue();
        }
    }
}
