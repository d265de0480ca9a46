/*
 * Adapts any no-argument callback into a Function0 that returns Unit and discards the callback's
 * own result.
 */
package app.cinema.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0<Unit> {
    /**
     * Kept but has no effect on behavior, because every branch of invoke does the same thing.
     */
    public final int $r8$classId;
    public final Function0<?> action;

    public ActionWrapper(int i9, Function0<?> callback) {
        this.$r8$classId = i9;
        this.action = callback;
    }

    @Override
    public final Unit invoke() {
        Function0<?> callback = this.action;
        // All twelve branches, ids 0 to 10 and the default, call the wrapped callback exactly once
        // and return Unit, so id 3 and id 42 behave the same; any exception from the callback
        // reaches the caller.
        switch (this.$r8$classId) {
            case 0:
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                callback.invoke();
                return Unit.INSTANCE;
            case 2:
                callback.invoke();
                return Unit.INSTANCE;
            case 3:
                callback.invoke();
                return Unit.INSTANCE;
            case 4:
                callback.invoke();
                return Unit.INSTANCE;
            case 5:
                callback.invoke();
                return Unit.INSTANCE;
            case 6:
                callback.invoke();
                return Unit.INSTANCE;
            case 7:
                callback.invoke();
                return Unit.INSTANCE;
            case 8:
                callback.invoke();
                return Unit.INSTANCE;
            case 9:
                callback.invoke();
                return Unit.INSTANCE;
            case 10:
                callback.invoke();
                return Unit.INSTANCE;
            default:
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
