package app.theme;

import app.graphics.ColorUtils;

/**
 * Colour constants, each built once at class load; literals that fit in an int go through fromInt,
 * larger ones through fromLong.
 */
public abstract class ColorPalette {
    public static final long GRAY_050505 = ColorUtils.fromLong(4278519045L);
    public static final long GRAY_0C0C0C = ColorUtils.fromLong(4278979596L);
    public static final long GRAY_111111 = ColorUtils.fromLong(4279308561L);
    public static final long GRAY_181818 = ColorUtils.fromLong(4279769112L);
    public static final long GRAY_202020 = ColorUtils.fromLong(4280295456L);
    public static final long GRAY_2A2A2A = ColorUtils.fromLong(4280953386L);
    public static final long GRAY_2E2E2E = ColorUtils.fromLong(4281216558L);
    public static final long GRAY_1F1F1F = ColorUtils.fromLong(4280229663L);
    /**
     * This literal is below Integer.MAX_VALUE, hence fromInt rather than fromLong.
     */
    public static final long WHITE_ALPHA_1A = ColorUtils.fromInt(452984831);
    public static final long RED_E50914 = ColorUtils.fromLong(4293200148L);
    public static final long RED_B20710 = ColorUtils.fromLong(4289857296L);
    public static final long RED_FF1F2E = ColorUtils.fromLong(4294909742L);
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
        // These calls keep no result; removing them changes no field.
        ColorUtils.fromInt(870648084);
        ColorUtils.fromInt(1726286100);
        RED_FF2D2D = ColorUtils.fromLong(4294913325L);
        RED_D81F3D = ColorUtils.fromLong(4292353853L);
        ORANGE_FF4A1F = ColorUtils.fromLong(4294920735L);
        // The largest literal here, so it needs fromLong.
        WHITE = ColorUtils.fromLong(4294967295L);
        WHITE_ALPHA_F2 = ColorUtils.fromLong(4076863487L);
        WHITE_ALPHA_B3 = ColorUtils.fromLong(3019898879L);
        WHITE_ALPHA_61 = ColorUtils.fromInt(1644167167);
        WHITE_ALPHA_1F = ColorUtils.fromInt(536870911);
        WHITE_ALPHA_0D = ColorUtils.fromInt(234881023);
        GRAY_B8B8B8 = ColorUtils.fromLong(4290295992L);
        GRAY_8A8A8A = ColorUtils.fromLong(4287269514L);
        GRAY_5C5C5C = ColorUtils.fromLong(4284243036L);
        GREEN_2ECC71 = ColorUtils.fromLong(4281257073L);
        ORANGE_F5A623 = ColorUtils.fromLong(4294288931L);
        BLUE_3B8BEB = ColorUtils.fromLong(4282092523L);
        YELLOW_F5C518 = ColorUtils.fromLong(4294296856L);
        ColorUtils.fromLong(4294961485L);
        ColorUtils.fromLong(4283294207L);
        ColorUtils.fromLong(4283301768L);
        BLACK_ALPHA_CC = ColorUtils.fromLong(3422552064L);
        BLACK_ALPHA_66 = ColorUtils.fromInt(1711276032);
        BLACK_ALPHA_E6 = ColorUtils.fromLong(3858759680L);
        // A zero argument, with the result not kept.
        ColorUtils.fromInt(0);
        DARK_0F1113 = ColorUtils.fromLong(4279177491L);
        DARK_16191C = ColorUtils.fromLong(4279638300L);
        DARK_1D2125 = ColorUtils.fromLong(4280099109L);
    }
}
