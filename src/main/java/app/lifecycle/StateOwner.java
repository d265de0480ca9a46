/*
 * Interface extending u_2 that also exposes a StateHolder.
 */
package app.lifecycle;

import androidx.lifecycle.u_2;

public interface StateOwner extends u_2 {
   StateHolder getStateHolder();
}
