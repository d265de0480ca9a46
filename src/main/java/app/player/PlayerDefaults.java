/*
 * Creates one shared ComposableLambda at class load, wrapping the PlayerDefaultsLambda singleton
 * under a fixed key.
 */
package app.player;

import composable.ComposableLambda;

public abstract class PlayerDefaults {
    public static final ComposableLambda defaults;

    static {
        PlayerDefaultsLambda content = PlayerDefaultsLambda.INSTANCE;
        defaults = new ComposableLambda(-1014584285, content, false);
    }
}
