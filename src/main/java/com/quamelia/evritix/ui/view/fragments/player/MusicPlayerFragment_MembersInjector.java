/*
 * Gives MusicPlayerFragment its ViewModelFactory. The provider is stored at creation, and
 * injectMembers fetches from it and delegates the assignment to injectViewModelFactory.
 */
package com.quamelia.evritix.ui.view.fragments.player;

import com.quamelia.evritix.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicPlayerFragment_MembersInjector implements MembersInjector<MusicPlayerFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MusicPlayerFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MusicPlayerFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MusicPlayerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MusicPlayerFragment instance) {
    // One get() per call, so injecting two fragments calls the provider twice. Whether both
    // receive the same factory depends on how it is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MusicPlayerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
