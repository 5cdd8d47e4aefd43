/*
 * Supplies a RunSocialPlayerMIPActivity with its presenter. create stores a single provider, and
 * each injectMembers call asks it for a RunSocialPlayerMIPContract.Presenter and writes the result
 * into the activity through injectPresenter.
 */
package com.quamelia.evritix.ui.view.activity;

import com.quamelia.evritix.ui.contract.RunSocialPlayerMIPContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunSocialPlayerMIPActivity_MembersInjector implements MembersInjector<RunSocialPlayerMIPActivity> {
  private final Provider<RunSocialPlayerMIPContract.Presenter> presenterProvider;

  public RunSocialPlayerMIPActivity_MembersInjector(
      Provider<RunSocialPlayerMIPContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RunSocialPlayerMIPActivity> create(
      Provider<RunSocialPlayerMIPContract.Presenter> presenterProvider) {
    return new RunSocialPlayerMIPActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RunSocialPlayerMIPActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A direct field write, so presenter must be reachable from this package, and a null instance
   * throws NullPointerException.
   */
  public static void injectPresenter(RunSocialPlayerMIPActivity instance,
      RunSocialPlayerMIPContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
