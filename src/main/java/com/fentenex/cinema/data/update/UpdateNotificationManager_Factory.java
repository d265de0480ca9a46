/*
 * Builds UpdateNotificationManager objects for injection. get takes a Context from the stored c_2
 * provider and passes it to newInstance, so each get creates a new manager.
 */
package com.fentenex.cinema.data.update;

import app.common.ScrollOffsetState;

import Y3.c_2;

import Z3.a_2;

import android.content.Context;

public final class UpdateNotificationManager_Factory implements c_2 {
  private final c_2<Context> contextProvider;

  public UpdateNotificationManager_Factory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateNotificationManager get() {
    return newInstance(contextProvider.get());
  }

  public static UpdateNotificationManager_Factory create(c_2<Context> contextProvider) {
    return new UpdateNotificationManager_Factory(contextProvider);
  }

  /**
   * Adapts an a_2 provider through ScrollOffsetState.toProvider so this overload reaches the same
   * constructor as the c_2 one.
   */
  public static UpdateNotificationManager_Factory create(a_2<Context> contextProvider) {
    return new UpdateNotificationManager_Factory(ScrollOffsetState.toProvider(contextProvider));
  }

  public static UpdateNotificationManager newInstance(Context context) {
    return new UpdateNotificationManager(context);
  }
}
