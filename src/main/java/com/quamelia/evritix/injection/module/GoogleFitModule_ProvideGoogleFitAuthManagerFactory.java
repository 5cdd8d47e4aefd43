/*
 * Supplies GoogleFitAuthManager instances built by GoogleFitModule from an Android Context. The
 * Context provider is held until get(), which resolves it and hands the Context to the module
 * through the static helper. A null module result becomes a NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.sync_apps.googlefit.GoogleFitAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleFitModule_ProvideGoogleFitAuthManagerFactory
    implements Factory<GoogleFitAuthManager> {
  private final GoogleFitModule module;

  private final Provider<Context> contextProvider;

  public GoogleFitModule_ProvideGoogleFitAuthManagerFactory(GoogleFitModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleFitAuthManager get() {
    return provideGoogleFitAuthManager(module, contextProvider.get());
  }

  public static GoogleFitModule_ProvideGoogleFitAuthManagerFactory create(GoogleFitModule module,
      Provider<Context> contextProvider) {
    return new GoogleFitModule_ProvideGoogleFitAuthManagerFactory(module, contextProvider);
  }

  public static GoogleFitAuthManager provideGoogleFitAuthManager(GoogleFitModule instance,
      Context context) {
    // Code already holding a Context can call this static method directly and still gets the same
    // null check.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitAuthManager(context));
  }
}
