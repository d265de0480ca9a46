/*
 * Generated component implements this to set an UpdateActionReceiver's injected fields, after
 * Hilt_UpdateActionReceiver casts its component to it.
 */
package com.fentenex.cinema.data.update;

public interface UpdateActionReceiver_GeneratedInjector {
  void injectUpdateActionReceiver(UpdateActionReceiver updateActionReceiver);
}
