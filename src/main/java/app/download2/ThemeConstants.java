/*
 * Builds one shared e0.b_2 wrapping ClearButtonContent.INSTANCE when the class is first
 * initialized.
 */
package app.download2;

public abstract class ThemeConstants {
    public static final e0.b_2 defaultTheme;

    static {
        ClearButtonContent content = ClearButtonContent.INSTANCE;
        defaultTheme = new e0.b_2(316919825, content, false);
    }
}
