/*
 * A default sizing contract where every method returns zero; measure and resize return a fresh
 * PackedLong(0L) without suspending.
 */
package coroutines;

import async.SuspendCallback;

import units.PackedLong;

public interface Sizable {
    default Object measure(long value, SuspendCallback continuation) {
        return new PackedLong(0L);
    }

    default Object resize(long first, long second, SuspendCallback continuation) {
        return new PackedLong(0L);
    }

    /**
     * The int and long arguments are ignored, so any input yields 0L.
     */
    default long computeSize(long first, long second, int kind) {
        return 0L;
    }

    default long lookupIndex(int kind, long value) {
        return 0L;
    }
}
