/*
 * Injects a ViewModelProvider.Factory into PrivacyCenterPermissionsFragment. Unlike the other
 * profile injectors, its field and setter use the name viewModelFactory, so renaming that fragment
 * field means updating this class as well. The provider is resolved once for each injectMembers
 * call.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyCenterPermissionsFragment_MembersInjector implements MembersInjector<PrivacyCenterPermissionsFragment> {
  /**
   * Stored unresolved, and read only when injectMembers runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PrivacyCenterPermissionsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PrivacyCenterPermissionsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PrivacyCenterPermissionsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PrivacyCenterPermissionsFragment instance) {
    // Nothing is written to the fragment until this runs. Whatever get() returns, null included,
    // is passed on.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PrivacyCenterPermissionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
