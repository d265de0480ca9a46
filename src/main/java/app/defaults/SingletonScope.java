/*
 * Holds one shared instance of this ErrorReason subclass, built with kind 1.
 */
package app.defaults;

import app.data.ErrorReason;

public final class SingletonScope extends ErrorReason {
    public static final SingletonScope instance = new SingletonScope(1);

    public SingletonScope(int kind) {
        super(kind);
    }
}
