/*
 * Builds the table of switch labels 1 to 9, stored at fixed indices rather than looked up through
 * ordinal(). The array length comes from IntEnums.values(9), which must return at least nine
 * entries: a shorter array throws ArrayIndexOutOfBoundsException, and the NoSuchFieldError
 * handlers do not catch it.
 */
package app.switchmap;

import enums.IntEnums;

public abstract class EnumOrdinalMap {
    // Switch labels for the nine constants, indexed by ordinal.
    public static final int[] SWITCH_MAP;

    static {
        int[] ordinals = new int[IntEnums.values(9).length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Index 6 takes label 3 and indices 2 to 5 take labels 4 to 7, so by index the labels
            // read 1, 2, 4, 5, 6, 7, 3, 8, 9.
            ordinals[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[8] = 9;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only once every entry has been stored.
        SWITCH_MAP = ordinals;
    }
}
