/*
 * Puts a DownloadCoachingScriptContract.Presenter, not a view model factory, into the presenter
 * field of a DownloadCoachingScriptFragment. The value comes from the stored Provider each time
 * injectMembers runs.
 */
package com.quamelia.evritix.ui.view.fragments;

import com.quamelia.evritix.ui.contract.DownloadCoachingScriptContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DownloadCoachingScriptFragment_MembersInjector implements MembersInjector<DownloadCoachingScriptFragment> {
  private final Provider<DownloadCoachingScriptContract.Presenter> presenterProvider;

  public DownloadCoachingScriptFragment_MembersInjector(
      Provider<DownloadCoachingScriptContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DownloadCoachingScriptFragment> create(
      Provider<DownloadCoachingScriptContract.Presenter> presenterProvider) {
    // Builds the injector around the presenter provider without calling it.
    return new DownloadCoachingScriptFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DownloadCoachingScriptFragment instance) {
    // Resolves the presenter at injection time, so whether fragments share one presenter depends
    // on what the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  // Sets the presenter field directly, overwriting any earlier presenter and storing null
  // unchanged.
  public static void injectPresenter(DownloadCoachingScriptFragment instance,
      DownloadCoachingScriptContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
