/*
 * Holds one static value, built once at class initialization from the NavGraphContent singleton.
 */
package app.navigation;

public abstract class NavGraphConstants {
    public static final e0.b_2 lambda1;

    static {
        NavGraphContent content = NavGraphContent.INSTANCE;
        lambda1 = new e0.b_2(-1979405649, content, false);
    }
}
