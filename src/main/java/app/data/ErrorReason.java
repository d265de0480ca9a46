/*
 * Base of the error reasons, holding one untyped value: a title string from the String
 * constructor, or a Compose snapshot state or empty map chosen by the int constructor, so readers
 * must cast it to match.
 */
package app.data;

import androidx.compose.runtime.SnapshotStateKt;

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
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                return;
            default:
                value = new LinkedHashMap<>();
                return;
        }
    }
}
