/*
 * Value type for a key identifier stored as a long, with equality, hashing and text based only on
 * that long. The static initializer derives each named constant by passing an Android key code
 * number through StreamUtils.packSize, e.g. DPAD_UP from 19, ENTER from 66 and ESCAPE from 111.
 * Many packSize and BooleanHashHelper.createKeys calls there discard their results; only the
 * assigned calls produce fields. UNKNOWN is the plain int 0 and is not packed like the others.
 */
package app.input2;

import app.common.StreamUtils;

import app.util.BooleanHashHelper;

public final class KeyCode {
    public static final long BACK;
    public static final long DPAD_CENTER;
    public static final long DPAD_DOWN;
    public static final long DPAD_LEFT;
    public static final long DPAD_RIGHT;
    public static final long DPAD_UP;
    public static final long ENTER;
    public static final long ESCAPE;
    public static final long NUMPAD_ENTER;
    public static final long PAGE_DOWN;
    public static final long PAGE_UP;
    public static final int UNKNOWN;
    public static final long TAB;
    /**
     * Two KeyCode instances are equal exactly when these longs are equal.
     */
    public final long code;

    static {
        // Unlike every other constant, this is an int set directly rather than a packSize result.
        UNKNOWN = 0;
        // The results of these four calls are discarded; the first named constant, BACK, comes
        // from packing 4.
        StreamUtils.packSize(0);
        StreamUtils.packSize(1);
        StreamUtils.packSize(2);
        StreamUtils.packSize(3);
        BACK = StreamUtils.packSize(4);
        // createKeys takes five key code numbers per call, and its result is never stored.
        BooleanHashHelper.createKeys(259, 260, 261, 262, 263);
        BooleanHashHelper.createKeys(280, 281, 282, 283, 5);
        StreamUtils.packSize(6);
        DPAD_UP = StreamUtils.packSize(19);
        DPAD_DOWN = StreamUtils.packSize(20);
        DPAD_LEFT = StreamUtils.packSize(21);
        DPAD_RIGHT = StreamUtils.packSize(22);
        DPAD_CENTER = StreamUtils.packSize(23);
        BooleanHashHelper.createKeys(268, 269, 270, 271, 24);
        BooleanHashHelper.createKeys(25, 26, 27, 28, 7);
        BooleanHashHelper.createKeys(8, 9, 10, 11, 12);
        BooleanHashHelper.createKeys(13, 14, 15, 16, 81);
        BooleanHashHelper.createKeys(69, 17, 70, 18, 29);
        BooleanHashHelper.createKeys(30, 31, 32, 33, 34);
        BooleanHashHelper.createKeys(35, 36, 37, 38, 39);
        BooleanHashHelper.createKeys(40, 41, 42, 43, 44);
        BooleanHashHelper.createKeys(45, 46, 47, 48, 49);
        BooleanHashHelper.createKeys(50, 51, 52, 53, 54);
        BooleanHashHelper.createKeys(55, 56, 57, 58, 59);
        StreamUtils.packSize(60);
        TAB = StreamUtils.packSize(61);
        StreamUtils.packSize(62);
        StreamUtils.packSize(63);
        StreamUtils.packSize(64);
        StreamUtils.packSize(65);
        ENTER = StreamUtils.packSize(66);
        StreamUtils.packSize(67);
        StreamUtils.packSize(112);
        // ESCAPE is packed from 111, after the discarded 112, so the calls are not in numeric
        // order.
        ESCAPE = StreamUtils.packSize(111);
        BooleanHashHelper.createKeys(113, 114, 115, 116, 117);
        BooleanHashHelper.createKeys(118, 119, 120, 121, 122);
        BooleanHashHelper.createKeys(123, 124, 277, 278, 279);
        BooleanHashHelper.createKeys(68, 71, 72, 76, 73);
        BooleanHashHelper.createKeys(74, 75, 77, 78, 79);
        StreamUtils.packSize(80);
        StreamUtils.packSize(82);
        StreamUtils.packSize(83);
        StreamUtils.packSize(84);
        // Going through locals gives the same values as packing 92 and 93 directly.
        int pageUpKeyCode = 92; // keycode pgup
        PAGE_UP = StreamUtils.packSize(pageUpKeyCode);
        int pageDownKeyCode = 93; // keycode pgdown
        PAGE_DOWN = StreamUtils.packSize(pageDownKeyCode);
        BooleanHashHelper.createKeys(94, 95, 96, 97, 98);
        BooleanHashHelper.createKeys(99, 100, 101, 102, 103);
        BooleanHashHelper.createKeys(104, 105, 106, 107, 108);
        BooleanHashHelper.createKeys(109, 110, 188, 189, 190);
        BooleanHashHelper.createKeys(191, 192, 193, 194, 195);
        BooleanHashHelper.createKeys(196, 197, 198, 199, 200);
        BooleanHashHelper.createKeys(201, 202, 203, 125, 131);
        BooleanHashHelper.createKeys(132, 133, 134, 135, 136);
        BooleanHashHelper.createKeys(137, 138, 139, 140, 141);
        BooleanHashHelper.createKeys(142, 143, 144, 145, 146);
        BooleanHashHelper.createKeys(147, 148, 149, 150, 151);
        BooleanHashHelper.createKeys(152, 153, 154, 155, 156);
        StreamUtils.packSize(157);
        StreamUtils.packSize(158);
        StreamUtils.packSize(159);
        // Packed from 160, which is distinct from ENTER's 66; a check against ENTER alone compares
        // only the value from 66.
        NUMPAD_ENTER = StreamUtils.packSize(160);
        BooleanHashHelper.createKeys(161, 162, 163, 126, 127);
        BooleanHashHelper.createKeys(85, 86, 130, 87, 88);
        BooleanHashHelper.createKeys(89, 90, 128, 222, 129);
        BooleanHashHelper.createKeys(226, 272, 273, 274, 275);
        BooleanHashHelper.createKeys(91, 164, 165, 166, 167);
        BooleanHashHelper.createKeys(168, 169, 170, 171, 172);
        BooleanHashHelper.createKeys(173, 174, 175, 176, 177);
        BooleanHashHelper.createKeys(178, 179, 180, 181, 182);
        BooleanHashHelper.createKeys(183, 184, 185, 186, 187);
        BooleanHashHelper.createKeys(204, 205, 206, 207, 208);
        BooleanHashHelper.createKeys(209, 210, 211, 212, 213);
        BooleanHashHelper.createKeys(214, 215, 216, 217, 218);
        BooleanHashHelper.createKeys(219, 220, 221, 223, 224);
        BooleanHashHelper.createKeys(276, 225, 229, 230, 231);
        BooleanHashHelper.createKeys(232, 233, 234, 235, 236);
        BooleanHashHelper.createKeys(237, 238, 239, 240, 241);
        BooleanHashHelper.createKeys(242, 243, 244, 245, 246);
        BooleanHashHelper.createKeys(247, 248, 249, 250, 251);
        BooleanHashHelper.createKeys(252, 253, 254, 255, 256);
        BooleanHashHelper.createKeys(257, 258, 264, 265, 266);
        BooleanHashHelper.createKeys(267, 284, 285, 286, 287);
        // This is the last discarded call; all named constants are assigned by this point.
        StreamUtils.packSize(288);
    }

    // Representa un identificador de tecla de hardware independiente de la plataforma, basado en el keycode de Android
    public KeyCode(long code) {
        this.code = code;
    }

    /**
     * Applies the same test as equals, but on raw longs without wrapping them in KeyCode.
     */
    public static final boolean codesEqual(long code, long other) {
        return code == other;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyCode)) {
            return false;
        }
        long j = this.code;
        long j2 = ((KeyCode) obj).code;
        // Double negation of inequality, i.e. true exactly when j == j2.
        return !(j != j2);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so equal codes always share a hash.
        return Long.hashCode(this.code);
    }

    @Override
    public final String toString() {
        // Shows the raw long, not a key name.
        return "Key code: " + this.code;
    }
}
