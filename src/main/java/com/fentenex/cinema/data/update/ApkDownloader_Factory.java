/*
 * Builds ApkDownloader objects for injection: get takes an F_2 client from the stored c_2 provider
 * and passes it to newInstance, so each get call makes a new ApkDownloader.
 */
package com.fentenex.cinema.data.update;

import I4.F_2;

import app.common.ScrollOffsetState;

import Y3.c_2;

import Z3.a_2;

public final class ApkDownloader_Factory implements c_2 {
  private final c_2<F_2> clientProvider;

  public ApkDownloader_Factory(c_2<F_2> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ApkDownloader get() {
    return newInstance(clientProvider.get());
  }

  public static ApkDownloader_Factory create(c_2<F_2> clientProvider) {
    return new ApkDownloader_Factory(clientProvider);
  }

  /**
   * Converts the a_2 provider with ScrollOffsetState.toProvider, so both create overloads end in
   * the same c_2-based constructor.
   */
  public static ApkDownloader_Factory create(a_2<F_2> clientProvider) {
    return new ApkDownloader_Factory(ScrollOffsetState.toProvider(clientProvider));
  }

  public static ApkDownloader newInstance(F_2 client) {
    return new ApkDownloader(client);
  }
}
