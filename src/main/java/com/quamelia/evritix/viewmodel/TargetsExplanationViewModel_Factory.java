/*
 * Builds TargetsExplanationViewModel instances for Dagger from providers of a MusicManager, a
 * JrnyContentManager, StartWorkoutUtils and GenericErrorUtil. The providers are only stored at
 * construction; each get call queries all four, in constructor order, and passes the values
 * through newInstance to the view model constructor, so every call yields a new view model.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Four final provider fields, fixed for the life of the factory.
 */
public final class TargetsExplanationViewModel_Factory implements Factory<TargetsExplanationViewModel> {
  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  private final Provider<StartWorkoutUtils> startWorkoutUtilsProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  public TargetsExplanationViewModel_Factory(Provider<MusicManager> musicManagerProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<StartWorkoutUtils> startWorkoutUtilsProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider) {
    this.musicManagerProvider = musicManagerProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.startWorkoutUtilsProvider = startWorkoutUtilsProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
  }

  @Override
  public TargetsExplanationViewModel get() {
    // A NullPointerException from a null provider, or an exception from any provider, surfaces
    // here, and the providers after it are not queried.
    return newInstance(musicManagerProvider.get(), jrnyContentManagerProvider.get(), startWorkoutUtilsProvider.get(), genericErrorUtilProvider.get());
  }

  public static TargetsExplanationViewModel_Factory create(
      javax.inject.Provider<MusicManager> musicManagerProvider,
      javax.inject.Provider<JrnyContentManager> jrnyContentManagerProvider,
      javax.inject.Provider<StartWorkoutUtils> startWorkoutUtilsProvider,
      javax.inject.Provider<GenericErrorUtil> genericErrorUtilProvider) {
    return new TargetsExplanationViewModel_Factory(musicManagerProvider, jrnyContentManagerProvider, startWorkoutUtilsProvider, genericErrorUtilProvider);
  }

  /**
   * Builds the view model from values the caller already holds; the four parameters have distinct
   * types, so their order is checked by the compiler.
   */
  public static TargetsExplanationViewModel newInstance(MusicManager musicManager,
      JrnyContentManager jrnyContentManager, StartWorkoutUtils startWorkoutUtils,
      GenericErrorUtil genericErrorUtil) {
    return new TargetsExplanationViewModel(musicManager, jrnyContentManager, startWorkoutUtils, genericErrorUtil);
  }
}
