/*
 * Creates, once at class load, three static e0.b_2 entries wrapping the CONTENT, REGION and ICON
 * lambdas with fixed numbers and false.
 */
package app.language;

public abstract class ScreenComposables {
    public static final e0.b_2 contentEntry;
    public static final e0.b_2 regionEntry;
    public static final e0.b_2 iconEntry;

    static {
        contentEntry = new e0.b_2(873360324, ComposeLambdas.CONTENT, false);
        regionEntry = new e0.b_2(1774428259, ComposeLambdas.REGION, false);
        iconEntry = new e0.b_2(880815626, ComposeLambdas.ICON, false);
    }
}
