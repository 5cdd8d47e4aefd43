/*
 * Supplies a DataSender built from a Context and a SettingsManager by
 * SupportModule.provideDataSender. Its output is one of the inputs the AppDataService factory in
 * this document asks for. get() resolves both providers and routes through the static method,
 * which enforces a non-null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.support.DataSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideDataSenderFactory implements Factory<DataSender> {
  private final SupportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * The Context provider comes first and the SettingsManager provider second, matching how get()
   * forwards them.
   */
  public SupportModule_ProvideDataSenderFactory(SupportModule module,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public DataSender get() {
    // The Context is resolved before the SettingsManager, as Java evaluates arguments left to
    // right. No result is cached between calls.
    return provideDataSender(module, contextProvider.get(), settingsManagerProvider.get());
  }

  public static SupportModule_ProvideDataSenderFactory create(SupportModule module,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new SupportModule_ProvideDataSenderFactory(module, contextProvider, settingsManagerProvider);
  }

  public static DataSender provideDataSender(SupportModule instance, Context context,
      SettingsManager settingsManager) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSender(context, settingsManager));
  }
}
