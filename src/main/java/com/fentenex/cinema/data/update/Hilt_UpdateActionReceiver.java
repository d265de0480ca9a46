/*
 * Base receiver that injects its subclass on the first broadcast. onReceive calls inject, which
 * gets the generated component through BroadcastReceiverComponentManager and has it fill
 * UpdateActionReceiver's fields.
 */
package com.fentenex.cinema.data.update;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class Hilt_UpdateActionReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  public void inject(Context context) {
    // Double-checked locking. Once the volatile flag is set, later calls skip the lock, and the
    // second check under the lock stops two concurrent broadcasts from both injecting.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((UpdateActionReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectUpdateActionReceiver(((UpdateActionReceiver) this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // A subclass that overrides onReceive gets its injected fields only if it calls this method
    // first.
    inject(context);
  }
}
