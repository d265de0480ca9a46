/*
 * Holds one static e0.b_2 constant, created once at class initialisation.
 */
package app.browse;

public abstract class ThemeDefaults {
    public static final e0.b_2 defaultTint = new e0.b_2(1188004829, DownloadDaoImpl.INSTANCE, false);
}
