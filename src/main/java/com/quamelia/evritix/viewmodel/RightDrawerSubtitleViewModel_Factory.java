/*
 * Builds RightDrawerSubtitleViewModel for Dagger from a single VideoSubtitleManager provider,
 * which is resolved only when get() runs and passed to newInstance to call the view model
 * constructor.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.VideoSubtitleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RightDrawerSubtitleViewModel_Factory implements Factory<RightDrawerSubtitleViewModel> {
  private final Provider<VideoSubtitleManager> videoSubtitleManagerProvider;

  public RightDrawerSubtitleViewModel_Factory(
      Provider<VideoSubtitleManager> videoSubtitleManagerProvider) {
    this.videoSubtitleManagerProvider = videoSubtitleManagerProvider;
  }

  @Override
  public RightDrawerSubtitleViewModel get() {
    // Resolves the provider on every call and returns a new view model each time; the manager
    // instance is shared only if the provider's scope makes it so.
    return newInstance(videoSubtitleManagerProvider.get());
  }

  public static RightDrawerSubtitleViewModel_Factory create(
      Provider<VideoSubtitleManager> videoSubtitleManagerProvider) {
    return new RightDrawerSubtitleViewModel_Factory(videoSubtitleManagerProvider);
  }

  public static RightDrawerSubtitleViewModel newInstance(
      VideoSubtitleManager videoSubtitleManager) {
    return new RightDrawerSubtitleViewModel(videoSubtitleManager);
  }
}
