/*
 * Makes AppModule's AudioCoachFactory available through Dagger. It has no dependencies, so get
 * only forwards to the static providesAudioCoachFactory, which throws NullPointerException if the
 * module returns null.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.coachingengine.AudioCoachFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAudioCoachFactoryFactory implements Factory<AudioCoachFactory> {
  private final AppModule module;

  public AppModule_ProvidesAudioCoachFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AudioCoachFactory get() {
    // Each call reaches the module again, because this class keeps no instance.
    return providesAudioCoachFactory(module);
  }

  public static AppModule_ProvidesAudioCoachFactoryFactory create(AppModule module) {
    return new AppModule_ProvidesAudioCoachFactoryFactory(module);
  }

  public static AudioCoachFactory providesAudioCoachFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAudioCoachFactory());
  }
}
