/*
 * Supplies a MutablePickerBarDataStore by passing a BuildUtils to the module's
 * providesMutablePickerBarDataStore. The BuildUtils is resolved from its Provider on each get(),
 * and a null result is rejected.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.content.pickerbar.MutablePickerBarDataStore;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesMutablePickerBarDataStoreFactory implements Factory<MutablePickerBarDataStore> {
  private final JrnyContentModule module;

  private final Provider<BuildUtils> buildUtilsProvider;

  public JrnyContentModule_ProvidesMutablePickerBarDataStoreFactory(JrnyContentModule module,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  /**
   * The store returned here is the input that the PickerBarDataStore, PickerBarManager and
   * ProductConnectionManager factories request. How often this runs depends on how those Providers
   * are wired, not on this class.
   */
  @Override
  public MutablePickerBarDataStore get() {
    return providesMutablePickerBarDataStore(module, buildUtilsProvider.get());
  }

  public static JrnyContentModule_ProvidesMutablePickerBarDataStoreFactory create(
      JrnyContentModule module, Provider<BuildUtils> buildUtilsProvider) {
    return new JrnyContentModule_ProvidesMutablePickerBarDataStoreFactory(module, buildUtilsProvider);
  }

  public static MutablePickerBarDataStore providesMutablePickerBarDataStore(JrnyContentModule instance,
      BuildUtils buildUtils) {
    return Preconditions.checkNotNullFromProvides(instance.providesMutablePickerBarDataStore(buildUtils));
  }
}
