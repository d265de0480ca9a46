/*
 * Two callbacks with empty default bodies, so implementers can override either one alone.
 */
package app.layout;

import H0.m_2;

public interface ModifierListener extends m_2 {
    default void onConstraintsChanged(long constraints) {
    }

    default void onMeasurementPass(F0.r_2 coordinates) {
    }
}
