package app.download2;

import runtime.ComposeState;

import functions.Callback;

/**
 * Both variants read the state the same way. A non-Boolean value fails the cast with
 * ClassCastException.
 */
public final class BooleanStateProvider implements Callback {
    public final int variant;
    public final ComposeState state;

    public BooleanStateProvider(ComposeState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return (Boolean) this.state.getValue();
            default:
                return (Boolean) this.state.getValue();
        }
    }
}
