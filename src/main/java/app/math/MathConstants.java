/*
 * Its static initializer builds a BigInteger from a hex string and computes two logarithms, and it
 * keeps none of the results.
 */
package app.math;

import java.math.BigInteger;

public abstract class MathConstants {

    public static final int MAX_POWER_OF_SQRT2_UNSIGNED = 0;

    static {
        new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
        Math.log(10.0d);
        Math.log(2.0d);
    }
}
