/*
 * Assembles a StreamingEntertainmentProvider from four dependencies: an application Context, a
 * SettingsManager, an AccessManager and a LauncherBroadcastManager. They are passed to
 * StreamingModule.provideStreamingEntertainmentProvider. The constructor only stores the module
 * and the four providers. get() resolves all four on each call, in declaration order, and forwards
 * them through the static method, which rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.StreamingEntertainmentProvider;
import com.quamelia.evritix.managers.user.AccessManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreamingModule_ProvideStreamingEntertainmentProviderFactory implements Factory<StreamingEntertainmentProvider> {
  private final StreamingModule module;

  /**
   * Supplies the Context that get() passes as appContext; the type alone does not show which
   * Context this is, only the provider decides that.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  /**
   * The four providers must be given in this exact order because get() forwards them positionally
   * to the module method. A mismatch would not compile here, since every type is different.
   */
  public StreamingModule_ProvideStreamingEntertainmentProviderFactory(StreamingModule module,
      Provider<Context> appContextProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
  }

  @Override
  public StreamingEntertainmentProvider get() {
    // Arguments are evaluated left to right, so the Context is resolved first and the
    // LauncherBroadcastManager last. There is no caching, so all four providers are consulted
    // again and the module runs again on every call.
    return provideStreamingEntertainmentProvider(module, appContextProvider.get(), settingsManagerProvider.get(), accessManagerProvider.get(), launcherBroadcastManagerProvider.get());
  }

  public static StreamingModule_ProvideStreamingEntertainmentProviderFactory create(
      StreamingModule module, Provider<Context> appContextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider) {
    return new StreamingModule_ProvideStreamingEntertainmentProviderFactory(module, appContextProvider, settingsManagerProvider, accessManagerProvider, launcherBroadcastManagerProvider);
  }

  public static StreamingEntertainmentProvider provideStreamingEntertainmentProvider(
      StreamingModule instance, Context appContext, SettingsManager settings,
      AccessManager accessManager, LauncherBroadcastManager launcherBroadcast) {
    // A null from the module method is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamingEntertainmentProvider(appContext, settings, accessManager, launcherBroadcast));
  }
}
