/*
 * Supplies FilterSelectionHolder from five inputs: a Context, PickerBarDataStore, SessionStore,
 * AppConfigStorage and LanguageManager. The factory stores the module with one Provider per input.
 * get() resolves all five in that order and hands them to the static
 * provideFiltersSelectionHolder, which calls the module and throws if it returns null. A new
 * module call happens on every get().
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.FilterSelectionHolder;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.language.LanguageManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFiltersSelectionHolderFactory implements Factory<FilterSelectionHolder> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  /**
   * Provider of the LanguageManager that the module method receives as its last argument.
   */
  private final Provider<LanguageManager> localeManagerProvider;

  public AppModule_ProvideFiltersSelectionHolderFactory(AppModule module,
      Provider<Context> contextProvider, Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<LanguageManager> localeManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public FilterSelectionHolder get() {
    // Lookups run left to right; a failure in one provider stops the remaining lookups and the
    // module call, so no holder is built for that request.
    return provideFiltersSelectionHolder(module, contextProvider.get(), pickerBarDataStoreProvider.get(), sessionStoreProvider.get(), appConfigStorageProvider.get(), localeManagerProvider.get());
  }

  public static AppModule_ProvideFiltersSelectionHolderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<LanguageManager> localeManagerProvider) {
    // Behaves exactly like the constructor; the provider arguments are stored unchecked.
    return new AppModule_ProvideFiltersSelectionHolderFactory(module, contextProvider, pickerBarDataStoreProvider, sessionStoreProvider, appConfigStorageProvider, localeManagerProvider);
  }

  /**
   * Lets a caller that already holds the five values skip the Providers; the argument order must
   * match the module method.
   */
  public static FilterSelectionHolder provideFiltersSelectionHolder(AppModule instance,
      Context context, PickerBarDataStore pickerBarDataStore, SessionStore sessionStore,
      AppConfigStorage appConfigStorage, LanguageManager localeManager) {
    // A null from the module is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersSelectionHolder(context, pickerBarDataStore, sessionStore, appConfigStorage, localeManager));
  }
}
