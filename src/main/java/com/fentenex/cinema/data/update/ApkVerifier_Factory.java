/*
 * Builds ApkVerifier objects for injection: get takes a Context from the stored c_2 provider and
 * hands it to newInstance, so each call makes a new verifier.
 */
package com.fentenex.cinema.data.update;

import app.common.ScrollOffsetState;

import Y3.c_2;

import Z3.a_2;

import android.content.Context;

public final class ApkVerifier_Factory implements c_2 {
  private final c_2<Context> contextProvider;

  public ApkVerifier_Factory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApkVerifier get() {
    return newInstance(contextProvider.get());
  }

  public static ApkVerifier_Factory create(c_2<Context> contextProvider) {
    return new ApkVerifier_Factory(contextProvider);
  }

  /**
   * The a_2 overload goes through ScrollOffsetState.toProvider and ends in the same constructor as
   * the c_2 overload.
   */
  public static ApkVerifier_Factory create(a_2<Context> contextProvider) {
    return new ApkVerifier_Factory(ScrollOffsetState.toProvider(contextProvider));
  }

  public static ApkVerifier newInstance(Context context) {
    return new ApkVerifier(context);
  }
}
