package app.data;

import W.Q;

import java.util.LinkedHashMap;

public abstract class ErrorReason {
    public final Object value;

    public ErrorReason(String title) {
        this.value = title;
    }

    // Kind 2 holds a boolean state, every other kind an empty map.
    public ErrorReason(int kind) {
        switch (kind) {
            case 2:
                value = W.d_2.O(Boolean.FALSE, Q.i);
                return;
            default:
                value = new LinkedHashMap<>();
                return;
        }
    }
}
