/*
 * Supplies a WorkoutVideoFragment with a SettingsManager rather than a view-model factory. The
 * injector holds one Provider, and injectMembers fetches a SettingsManager from it on each call.
 * It writes that value through the static injectSettingsManager, which other code can also call
 * with its own instance.
 */
package com.quamelia.evritix.ui.view.fragments;

import com.quamelia.evritix.managers.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutVideoFragment_MembersInjector implements MembersInjector<WorkoutVideoFragment> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public WorkoutVideoFragment_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<WorkoutVideoFragment> create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new WorkoutVideoFragment_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutVideoFragment instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectSettingsManager(WorkoutVideoFragment instance,
      SettingsManager settingsManager) {
    // A null instance throws NullPointerException.
    instance.settingsManager = settingsManager;
  }
}
