/*
 * Callback that receives one ErrorCategory describing a result.
 */
package app.callback;

import activity.ErrorCategory;

public interface ResultListener {
   void onResult(ErrorCategory category);
}
