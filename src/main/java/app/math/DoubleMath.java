/*
 * Answers integer, power-of-two and base-2 logarithm questions about a double by reading its
 * exponent and the significand that SharedHelpers.getSignificand returns. log2 uses isPowerOfTwo
 * to decide whether rounding changes the result, and handles subnormal input by scaling it and
 * calling itself again.
 */
package app.math;

import android.support.v4.media.session.SharedHelpers;

import checks.Checks;

import java.math.RoundingMode;

public abstract class DoubleMath {

    public static final int LN_2 = 0;

    static {
        Math.log(2.0d);
    }

    public static boolean isMathematicalInteger(double x) {
        return SharedHelpers.isFinite(x) && (x == 0.0d || 52 - Long.numberOfTrailingZeros(SharedHelpers.getSignificand(x)) <= Math.getExponent(x));
    }

    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0d && SharedHelpers.isFinite(x)) {
            long bits = SharedHelpers.getSignificand(x);
            return (bits & (bits - 1)) == 0;
        }
        return false;
    }

    public static int log2(double x, RoundingMode mode) {
        boolean increment;
        Checks.checkArgument("x must be positive and finite", x > 0.0d && SharedHelpers.isFinite(x));
        int exponent = Math.getExponent(x);
        // A subnormal x is multiplied by 2^52, which makes it normal, so the recursive answer is
        // 52 too high and the subtraction corrects it.
        if (Math.getExponent(x) < -1022) {
            return log2(x * 4.503599627370496E15d, mode) - 52;
        }
        switch (mode) {
            case UNNECESSARY:
                if (!isPowerOfTwo(x)) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                increment = false;
                break;
            case FLOOR:
                increment = false;
                break;
            case CEILING:
                increment = !isPowerOfTwo(x);
                break;
            case DOWN:
                // For x below 1 the exponent is the floor, which lies away from zero, so DOWN adds
                // one: 0.75 has exponent -1, and DOWN returns 0.
                increment = exponent < 0 && !isPowerOfTwo(x);
                break;
            case UP:
                increment = exponent >= 0 && !isPowerOfTwo(x);
                break;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
                // x2 keeps the 52 fraction bits of x, with an exponent that puts it in [1, 2), and
                // the mode rounds up when x2 exceeds the square root of 2: for 3.0, x2 is 1.5,
                // 2.25 > 2, and the result is 2.
                double x2 = Double.longBitsToDouble((Double.doubleToRawLongBits(x) & 4503599627370495L) | 4607182418800017408L);
                increment = x2 * x2 > 2.0d;
                break;
            default:
                throw new AssertionError();
        }
        return increment ? exponent + 1 : exponent;
    }
}
