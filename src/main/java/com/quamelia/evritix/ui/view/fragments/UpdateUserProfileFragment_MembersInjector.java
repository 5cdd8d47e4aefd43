/*
 * Fills two fields of an UpdateUserProfileFragment: buildUtils, and modelFactory, which is typed
 * as the app's ViewModelFactory rather than the generic factory interface. Each comes from its own
 * Provider kept since construction. injectMembers fetches both and writes them through separate
 * static setters.
 */
package com.quamelia.evritix.ui.view.fragments;

import com.quamelia.evritix.injection.ViewModelFactory;
import com.quamelia.evritix.util.BuildUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateUserProfileFragment_MembersInjector implements MembersInjector<UpdateUserProfileFragment> {
  private final Provider<ViewModelFactory> modelFactoryProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public UpdateUserProfileFragment_MembersInjector(
      Provider<ViewModelFactory> modelFactoryProvider, Provider<BuildUtils> buildUtilsProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  public static MembersInjector<UpdateUserProfileFragment> create(
      Provider<ViewModelFactory> modelFactoryProvider, Provider<BuildUtils> buildUtilsProvider) {
    return new UpdateUserProfileFragment_MembersInjector(modelFactoryProvider, buildUtilsProvider);
  }

  @Override
  public void injectMembers(UpdateUserProfileFragment instance) {
    // The order is fixed, with the factory fetched and set first. If the BuildUtils Provider
    // throws, modelFactory is already assigned and buildUtils is not.
    injectModelFactory(instance, modelFactoryProvider.get());
    injectBuildUtils(instance, buildUtilsProvider.get());
  }

  public static void injectModelFactory(UpdateUserProfileFragment instance,
      ViewModelFactory modelFactory) {
    instance.modelFactory = modelFactory;
  }

  public static void injectBuildUtils(UpdateUserProfileFragment instance,
      BuildUtils buildUtils) {
    instance.buildUtils = buildUtils;
  }
}
