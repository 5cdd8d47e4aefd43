/*
 * Supplies JustForYouFiltersStorageMutable from a Context, FilterSelectionHolder,
 * PickerBarDataStore, SessionStore and LegacyAnalyticsMgr. get() resolves the five providers in
 * that order and forwards the values through provideJustForYouFiltersStorage to the module, which
 * must not return null. Each request runs the module method again; this factory holds no instance.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.FilterSelectionHolder;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.viewmodel.jfy.storage.JustForYouFiltersStorageMutable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideJustForYouFiltersStorageFactory implements Factory<JustForYouFiltersStorageMutable> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * AppModule also has a method returning FilterSelectionHolder, provideFiltersSelectionHolder,
   * whose inputs overlap with this factory's (PickerBarDataStore, SessionStore).
   */
  private final Provider<FilterSelectionHolder> filterSelectionHolderProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  public AppModule_ProvideJustForYouFiltersStorageFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<FilterSelectionHolder> filterSelectionHolderProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.filterSelectionHolderProvider = filterSelectionHolderProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
  }

  @Override
  public JustForYouFiltersStorageMutable get() {
    // Arguments are evaluated left to right, so the Context lookup happens first and
    // LegacyAnalyticsMgr last; the module is reached only after all five succeed.
    return provideJustForYouFiltersStorage(module, contextProvider.get(), filterSelectionHolderProvider.get(), pickerBarDataStoreProvider.get(), sessionStoreProvider.get(), legacyAnalyticsMgrProvider.get());
  }

  public static AppModule_ProvideJustForYouFiltersStorageFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<FilterSelectionHolder> filterSelectionHolderProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    // Identical in effect to the constructor; nothing is validated.
    return new AppModule_ProvideJustForYouFiltersStorageFactory(module, contextProvider, filterSelectionHolderProvider, pickerBarDataStoreProvider, sessionStoreProvider, legacyAnalyticsMgrProvider);
  }

  /**
   * Static path to the module for callers that already hold all five values; the parameter order
   * matches the module method.
   */
  public static JustForYouFiltersStorageMutable provideJustForYouFiltersStorage(AppModule instance,
      Context context, FilterSelectionHolder filterSelectionHolder,
      PickerBarDataStore pickerBarDataStore, SessionStore sessionStore,
      LegacyAnalyticsMgr legacyAnalyticsMgr) {
    // Throws NullPointerException if the module returns null, so injection sites never receive
    // null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideJustForYouFiltersStorage(context, filterSelectionHolder, pickerBarDataStore, sessionStore, legacyAnalyticsMgr));
  }
}
