/*
 * Produces a GoogleFitTools by passing the application Context and the SessionStore from its two
 * providers to GoogleFitModule.provideGoogleFitTools. Nothing is cached, so each get() call asks
 * both providers again and invokes the module method anew.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.sync_apps.googlefit.tools.GoogleFitTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleFitModule_ProvideGoogleFitToolsFactory implements Factory<GoogleFitTools> {
  private final GoogleFitModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public GoogleFitModule_ProvideGoogleFitToolsFactory(GoogleFitModule module,
      Provider<Context> appContextProvider, Provider<SessionStore> sessionStoreProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public GoogleFitTools get() {
    // The Context provider is asked before the session store, matching the module method's
    // parameter order.
    return provideGoogleFitTools(module, appContextProvider.get(), sessionStoreProvider.get());
  }

  public static GoogleFitModule_ProvideGoogleFitToolsFactory create(GoogleFitModule module,
      Provider<Context> appContextProvider, Provider<SessionStore> sessionStoreProvider) {
    return new GoogleFitModule_ProvideGoogleFitToolsFactory(module, appContextProvider,
        sessionStoreProvider);
  }

  public static GoogleFitTools provideGoogleFitTools(GoogleFitModule instance, Context appContext,
      SessionStore sessionStore) {
    // A null from the module method is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitTools(appContext, sessionStore));
  }
}
