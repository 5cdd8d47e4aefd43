/*
 * Supplies GoogleFitRepository instances built by GoogleFitModule from an Android Context and a
 * GoogleFitTools. Both providers are stored at construction and resolved only inside get(), once
 * each per call. The static helper then calls the module and rejects a null result. No repository
 * is held here, so every get() goes back to the module.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitRepository;
import com.quamelia.evritix.sync_apps.googlefit.tools.GoogleFitTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleFitModule_ProvideGoogleFitRepositoryFactory
    implements Factory<GoogleFitRepository> {
  private final GoogleFitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GoogleFitTools> googleFitToolsProvider;

  public GoogleFitModule_ProvideGoogleFitRepositoryFactory(GoogleFitModule module,
      Provider<Context> contextProvider, Provider<GoogleFitTools> googleFitToolsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.googleFitToolsProvider = googleFitToolsProvider;
  }

  @Override
  public GoogleFitRepository get() {
    // The Context is resolved before GoogleFitTools, following the left-to-right evaluation of
    // arguments.
    return provideGoogleFitRepository(module, contextProvider.get(), googleFitToolsProvider.get());
  }

  public static GoogleFitModule_ProvideGoogleFitRepositoryFactory create(GoogleFitModule module,
      Provider<Context> contextProvider, Provider<GoogleFitTools> googleFitToolsProvider) {
    return new GoogleFitModule_ProvideGoogleFitRepositoryFactory(module, contextProvider, googleFitToolsProvider);
  }

  public static GoogleFitRepository provideGoogleFitRepository(GoogleFitModule instance,
      Context context, GoogleFitTools googleFitTools) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitRepository(context, googleFitTools));
  }
}
