/*
 * Adapts a no-argument callback to a one-argument function: invoke casts its argument to a Compose
 * Offset, runs the stored action once and returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
    public final int kind;
    public final Function0 action;

    public ActionDispatcher(int i, Function0 action) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke(Object argument) {
        int i = this.kind;
        // An argument that is not an Offset fails at this cast, before the action runs.
        androidx.compose.ui.geometry.Offset received = (androidx.compose.ui.geometry.Offset) argument;
        // Kind 0, kind 1 and any other value, such as 7, all end the same way: the action runs
        // once and Unit is returned.
        switch (i) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
