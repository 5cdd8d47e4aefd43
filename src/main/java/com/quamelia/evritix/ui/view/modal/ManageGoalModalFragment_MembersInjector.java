/*
 * Populates the modelFactory field of a ManageGoalModalFragment from a Provider of
 * ViewModelProvider.Factory. The factory is fetched once per injectMembers call and written
 * through the static injectModelFactory.
 */
package com.quamelia.evritix.ui.view.modal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageGoalModalFragment_MembersInjector implements MembersInjector<ManageGoalModalFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ManageGoalModalFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ManageGoalModalFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ManageGoalModalFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ManageGoalModalFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Usable on its own to set any factory on a fragment, since it only assigns the field.
   */
  public static void injectModelFactory(ManageGoalModalFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
