/*
 * Dagger members injector for UpdateActionReceiver. injectMembers takes an UpdateCoordinator from
 * its provider and writes it into the receiver's coordinator field through injectCoordinator. The
 * javax.inject overload of create adapts its provider with Providers.asDaggerProvider, so both
 * overloads share one constructor.
 */
package com.fentenex.cinema.data.update;

import dagger.MembersInjector;

import dagger.internal.Provider;

import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateActionReceiver_MembersInjector implements MembersInjector<UpdateActionReceiver> {
  private final Provider<UpdateCoordinator> coordinatorProvider;

  public UpdateActionReceiver_MembersInjector(Provider<UpdateCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<UpdateActionReceiver> create(
      Provider<UpdateCoordinator> coordinatorProvider) {
    return new UpdateActionReceiver_MembersInjector(coordinatorProvider);
  }

  public static MembersInjector<UpdateActionReceiver> create(
      javax.inject.Provider<UpdateCoordinator> coordinatorProvider) {
    return new UpdateActionReceiver_MembersInjector(Providers.asDaggerProvider(coordinatorProvider));
  }

  @Override
  public void injectMembers(UpdateActionReceiver instance) {
    // The provider is queried on every injection, so whether receivers share one coordinator
    // depends only on how that provider is scoped.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(UpdateActionReceiver instance,
      UpdateCoordinator coordinator) {
    // Direct field write from another class, so coordinator must stay accessible within this
    // package or this assignment no longer compiles.
    instance.coordinator = coordinator;
  }
}
