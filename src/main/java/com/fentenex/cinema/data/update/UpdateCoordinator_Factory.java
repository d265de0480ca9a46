/*
 * Assembles UpdateCoordinator for injection from five providers: Context, UpdateApi,
 * ApkDownloader, ApkVerifier and UpdateNotificationManager. get draws one value from each provider
 * in that order and hands all five to newInstance, so each call builds a new coordinator from
 * whatever the providers return. The a_2 overload of create wraps every provider with
 * ScrollOffsetState.toProvider before reaching the shared constructor.
 */
package com.fentenex.cinema.data.update;

import app.common.ScrollOffsetState;

import Y3.c_2;

import Z3.a_2;

import android.content.Context;

public final class UpdateCoordinator_Factory implements c_2 {
  private final c_2<Context> contextProvider;

  private final c_2<UpdateApi> updateApiProvider;

  private final c_2<ApkDownloader> downloaderProvider;

  private final c_2<ApkVerifier> verifierProvider;

  private final c_2<UpdateNotificationManager> notificationsProvider;

  public UpdateCoordinator_Factory(c_2<Context> contextProvider,
      c_2<UpdateApi> updateApiProvider, c_2<ApkDownloader> downloaderProvider,
      c_2<ApkVerifier> verifierProvider,
      c_2<UpdateNotificationManager> notificationsProvider) {
    this.contextProvider = contextProvider;
    this.updateApiProvider = updateApiProvider;
    this.downloaderProvider = downloaderProvider;
    this.verifierProvider = verifierProvider;
    this.notificationsProvider = notificationsProvider;
  }

  @Override
  public UpdateCoordinator get() {
    // Providers are queried in argument order, and an exception from one stops the build before
    // the later providers are asked.
    return newInstance(contextProvider.get(), updateApiProvider.get(), downloaderProvider.get(), verifierProvider.get(), notificationsProvider.get());
  }

  public static UpdateCoordinator_Factory create(c_2<Context> contextProvider,
      c_2<UpdateApi> updateApiProvider, c_2<ApkDownloader> downloaderProvider,
      c_2<ApkVerifier> verifierProvider,
      c_2<UpdateNotificationManager> notificationsProvider) {
    return new UpdateCoordinator_Factory(contextProvider, updateApiProvider, downloaderProvider, verifierProvider, notificationsProvider);
  }

  public static UpdateCoordinator_Factory create(
      a_2<Context> contextProvider, a_2<UpdateApi> updateApiProvider,
      a_2<ApkDownloader> downloaderProvider, a_2<ApkVerifier> verifierProvider,
      a_2<UpdateNotificationManager> notificationsProvider) {
    return new UpdateCoordinator_Factory(ScrollOffsetState.toProvider(contextProvider), ScrollOffsetState.toProvider(updateApiProvider), ScrollOffsetState.toProvider(downloaderProvider), ScrollOffsetState.toProvider(verifierProvider), ScrollOffsetState.toProvider(notificationsProvider));
  }

  /**
   * Static entry point for callers that already hold all five dependencies. It skips the providers
   * entirely.
   */
  public static UpdateCoordinator newInstance(Context context, UpdateApi updateApi,
      ApkDownloader downloader, ApkVerifier verifier, UpdateNotificationManager notifications) {
    return new UpdateCoordinator(context, updateApi, downloader, verifier, notifications);
  }
}
