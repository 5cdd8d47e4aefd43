/*
 * Supplies a PlayerStateImpl from MusicModule.providesPlayerStateImpl. That method takes no
 * inputs, so the factory holds only the module, and each get() calls the method again.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.music.states.PlayerStateImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MusicModule_ProvidesPlayerStateImplFactory implements Factory<PlayerStateImpl> {
  private final MusicModule module;

  public MusicModule_ProvidesPlayerStateImplFactory(MusicModule module) {
    this.module = module;
  }

  @Override
  public PlayerStateImpl get() {
    return providesPlayerStateImpl(module);
  }

  public static MusicModule_ProvidesPlayerStateImplFactory create(MusicModule module) {
    return new MusicModule_ProvidesPlayerStateImplFactory(module);
  }

  public static PlayerStateImpl providesPlayerStateImpl(MusicModule instance) {
    // A null result fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayerStateImpl());
  }
}
