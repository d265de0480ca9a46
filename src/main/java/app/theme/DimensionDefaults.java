/*
 * Builds the shared corner shapes once, when the class is first initialized, and exposes them as
 * static finals. Most come from ShapeFactory.roundedCorners with a single size, and the number in
 * each name matches the value passed.
 */
package app.theme;

import app.shape.CornerShape;
import app.shape.CornerSize;
import app.shape.ShapeFactory;

public abstract class DimensionDefaults {

    public static final CornerShape ROUNDED_10;
    public static final CornerShape ROUNDED_14;
    public static final CornerShape ROUNDED_14_ALT;
    public static final CornerShape ROUNDED_16;
    public static final CornerShape ROUNDED_28_28_0_0;
    public static final CornerShape ROUNDED_100;
    public static final CornerShape ROUNDED_10_ALT;
    public static final CornerShape ROUNDED_12;
    public static final CornerShape ROUNDED_6;
    public static final CornerShape ROUNDED_8;
    public static final CornerShape ROUNDED_24;
    public static final CornerShape ROUNDED_100_ALT;
    public static final CornerShape ROUNDED_16_ALT;
    public static final CornerShape ROUNDED_18;

    static {
        float size10 = 10;
        ROUNDED_10 = ShapeFactory.roundedCorners(size10);
        float size14 = 14;
        ROUNDED_14 = ShapeFactory.roundedCorners(size14);
        // Each _ALT field is produced by its own call, with the same argument as its partner
        // field.
        ROUNDED_14_ALT = ShapeFactory.roundedCorners(size14);
        float size16 = 16;
        ROUNDED_16 = ShapeFactory.roundedCorners(size16);
        float size28 = 28;
        float size0 = 0;
        // This shape alone is built from four explicit CornerSize values rather than the factory,
        // two at 28 and two at 0.
        ROUNDED_28_28_0_0 = new CornerShape(new CornerSize(size28), new CornerSize(size28), new CornerSize(size0), new CornerSize(size0));
        float size100 = 100;
        ROUNDED_100 = ShapeFactory.roundedCorners(size100);
        ROUNDED_10_ALT = ShapeFactory.roundedCorners(size10);
        // From here on, some sizes are passed as literals instead of through the local float
        // variables.
        ROUNDED_12 = ShapeFactory.roundedCorners(12);
        ROUNDED_6 = ShapeFactory.roundedCorners(6);
        ROUNDED_8 = ShapeFactory.roundedCorners(8);
        ROUNDED_24 = ShapeFactory.roundedCorners(24);
        ROUNDED_100_ALT = ShapeFactory.roundedCorners(size100);
        ROUNDED_16_ALT = ShapeFactory.roundedCorners(size16);
        ROUNDED_18 = ShapeFactory.roundedCorners(18);
    }
}
