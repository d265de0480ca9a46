package com.fentenex.cinema.data.update;

import app.common.ScrollOffsetState;

import Q3.a_2;

import Y3.c_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateActionReceiver_MembersInjector implements a_2<UpdateActionReceiver> {
  private final c_2<UpdateCoordinator> coordinatorProvider;

  public UpdateActionReceiver_MembersInjector(c_2<UpdateCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static a_2<UpdateActionReceiver> create(
      c_2<UpdateCoordinator> coordinatorProvider) {
    return new UpdateActionReceiver_MembersInjector(coordinatorProvider);
  }

  public static a_2<UpdateActionReceiver> create(
      Z3.a_2<UpdateCoordinator> coordinatorProvider) {
    // Wraps the other provider type with ScrollOffsetState.toProvider so both create overloads
    // share one constructor.
    return new UpdateActionReceiver_MembersInjector(ScrollOffsetState.toProvider(coordinatorProvider));
  }

  @Override
  public void injectMembers(UpdateActionReceiver instance) {
    // Reads the provider on every call, so each injection may receive a different coordinator
    // instance.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(UpdateActionReceiver instance,
      UpdateCoordinator coordinator) {
    // Writes the field directly, so coordinator must stay non-private in UpdateActionReceiver.
    instance.coordinator = coordinator;
  }
}
