/*
 * Supplies a MusicMapper by passing an Android Context from its provider to
 * MusicModule.providesMusicMapper. The MusicManager and RadioManager factories in this package
 * both take a MusicMapper as input, and each get() calls the module again.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.music.players.common.MusicMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicModule_ProvidesMusicMapperFactory implements Factory<MusicMapper> {
  private final MusicModule module;

  private final Provider<Context> contextProvider;

  public MusicModule_ProvidesMusicMapperFactory(MusicModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MusicMapper get() {
    return providesMusicMapper(module, contextProvider.get());
  }

  public static MusicModule_ProvidesMusicMapperFactory create(MusicModule module,
      Provider<Context> contextProvider) {
    return new MusicModule_ProvidesMusicMapperFactory(module, contextProvider);
  }

  public static MusicMapper providesMusicMapper(MusicModule instance, Context context) {
    // Throws a NullPointerException if the module returns null, so consumers never receive a null
    // mapper.
    return Preconditions.checkNotNullFromProvides(instance.providesMusicMapper(context));
  }
}
