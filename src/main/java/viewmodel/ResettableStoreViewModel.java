/*
 * View model base that owns an ArrayStore cache. d throws ClassCastException if the cache reports
 * any entry; otherwise it nulls the value slots and resets the count and the garbage flag.
 */
package viewmodel;

import support.UnitFactory;

import androidx.lifecycle.f0_2;

import app.welsavo.ArrayStore;

public class ResettableStoreViewModel extends f0_2 {
    public static final UnitFactory FACTORY = new UnitFactory(1);
    public final ArrayStore cache = new ArrayStore(0);

    @Override
    public final void d() {
        ArrayStore cache = this.cache;
        if (cache.size() > 0) {
            // No stored value can have the expected type, so any entry fails the cast
            cache.valueAt(0).getClass();
            throw new ClassCastException();
        }
        // Reached only when size() is 0; the loop still clears every slot below count.
        int count = cache.count;
        Object[] values = cache.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        cache.count = 0;
        cache.garbage = false;
    }
}
