/*
 * Holds the app's fixed color values as static longs, each produced by passing a packed ARGB
 * literal to Compose's ColorKt.Color. The first group is assigned in the field declarations and
 * the rest in the static block, which runs after those initializers when the class is first
 * initialized. The class is abstract and has only static members, so it serves as a namespace for
 * these values and is never created with new.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    /**
     * Each value comes from a method call, so these fields are not compile-time constants. Code
     * that reads one triggers class initialization instead of getting the value inlined.
     */
    public static final long GRAY_050505 = ColorKt.Color(4278519045L);
    public static final long GRAY_0C0C0C = ColorKt.Color(4278979596L);
    public static final long GRAY_111111 = ColorKt.Color(4279308561L);
    public static final long GRAY_181818 = ColorKt.Color(4279769112L);
    public static final long GRAY_202020 = ColorKt.Color(4280295456L);
    public static final long GRAY_2A2A2A = ColorKt.Color(4280953386L);
    public static final long GRAY_2E2E2E = ColorKt.Color(4281216558L);
    public static final long GRAY_1F1F1F = ColorKt.Color(4280229663L);
    /**
     * Literals that fit in an int are written without the L suffix, so they reach the Int overload
     * of Color rather than the Long one.
     */
    public static final long WHITE_ALPHA_1A = ColorKt.Color(452984831);
    public static final long RED_E50914 = ColorKt.Color(4293200148L);
    public static final long RED_B20710 = ColorKt.Color(4289857296L);
    public static final long RED_FF1F2E = ColorKt.Color(4294909742L);
    public static final long RED_FF2D2D;
    public static final long RED_D81F3D;
    public static final long ORANGE_FF4A1F;
    public static final long WHITE;
    public static final long WHITE_ALPHA_F2;
    public static final long WHITE_ALPHA_B3;
    public static final long WHITE_ALPHA_61;
    public static final long WHITE_ALPHA_1F;
    public static final long WHITE_ALPHA_0D;
    public static final long GRAY_B8B8B8;
    public static final long GRAY_8A8A8A;
    public static final long GRAY_5C5C5C;
    public static final long GREEN_2ECC71;
    public static final long ORANGE_F5A623;
    public static final long BLUE_3B8BEB;
    public static final long YELLOW_F5C518;
    public static final long BLACK_ALPHA_CC;
    public static final long BLACK_ALPHA_66;
    public static final long BLACK_ALPHA_E6;
    public static final long DARK_0F1113;
    public static final long DARK_16191C;
    public static final long DARK_1D2125;

    static {
        ColorKt.Color(870648084);
        ColorKt.Color(1726286100);
        // Each blank final declared above must be assigned exactly once in this block, or the
        // class will not compile.
        RED_FF2D2D = ColorKt.Color(4294913325L);
        RED_D81F3D = ColorKt.Color(4292353853L);
        ORANGE_FF4A1F = ColorKt.Color(4294920735L);
        WHITE = ColorKt.Color(4294967295L);
        WHITE_ALPHA_F2 = ColorKt.Color(4076863487L);
        WHITE_ALPHA_B3 = ColorKt.Color(3019898879L);
        WHITE_ALPHA_61 = ColorKt.Color(1644167167);
        WHITE_ALPHA_1F = ColorKt.Color(536870911);
        WHITE_ALPHA_0D = ColorKt.Color(234881023);
        GRAY_B8B8B8 = ColorKt.Color(4290295992L);
        GRAY_8A8A8A = ColorKt.Color(4287269514L);
        GRAY_5C5C5C = ColorKt.Color(4284243036L);
        GREEN_2ECC71 = ColorKt.Color(4281257073L);
        ORANGE_F5A623 = ColorKt.Color(4294288931L);
        BLUE_3B8BEB = ColorKt.Color(4282092523L);
        YELLOW_F5C518 = ColorKt.Color(4294296856L);
        ColorKt.Color(4294961485L);
        ColorKt.Color(4283294207L);
        ColorKt.Color(4283301768L);
        BLACK_ALPHA_CC = ColorKt.Color(3422552064L);
        BLACK_ALPHA_66 = ColorKt.Color(1711276032);
        BLACK_ALPHA_E6 = ColorKt.Color(3858759680L);
        ColorKt.Color(0);
        DARK_0F1113 = ColorKt.Color(4279177491L);
        DARK_16191C = ColorKt.Color(4279638300L);
        DARK_1D2125 = ColorKt.Color(4280099109L);
    }
}
