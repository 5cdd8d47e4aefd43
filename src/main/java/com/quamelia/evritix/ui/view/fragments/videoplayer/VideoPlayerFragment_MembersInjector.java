/*
 * Sets four fields on a VideoPlayerFragment from four Providers held since construction.
 * injectMembers pulls one value from each provider in a fixed order and passes it to a static
 * setter. The first two setters belong to BaseWorkoutFragment_MembersInjector, so the inherited
 * fields are filled by the parent type's own setters before this class's two fields are set. The
 * static setters can also be called directly with an object, without going through the providers.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer;

import androidx.lifecycle.ViewModelProvider;

import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment_MembersInjector;
import com.quamelia.evritix.util.BuildUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<VolumeMixManager> volumeMixManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  private final Provider<ActiveWorkoutMetricsManager> activeWorkoutMetricManagerProvider;

  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public VideoPlayerFragment_MembersInjector(Provider<VolumeMixManager> volumeMixManagerProvider,
      Provider<BuildUtils> buildUtilsProvider,
      Provider<ActiveWorkoutMetricsManager> activeWorkoutMetricManagerProvider,
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.volumeMixManagerProvider = volumeMixManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    this.activeWorkoutMetricManagerProvider = activeWorkoutMetricManagerProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  /**
   * Builds the injector. It only stores the providers and fetches nothing until injectMembers
   * runs.
   */
  public static MembersInjector<VideoPlayerFragment> create(
      Provider<VolumeMixManager> volumeMixManagerProvider, Provider<BuildUtils> buildUtilsProvider,
      Provider<ActiveWorkoutMetricsManager> activeWorkoutMetricManagerProvider,
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new VideoPlayerFragment_MembersInjector(volumeMixManagerProvider, buildUtilsProvider, activeWorkoutMetricManagerProvider, modelFactoryProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // The inherited volume-mix and build-utility fields go first, through the parent type's static
    // setters, so a change to how the parent sets those fields applies here too.
    BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, volumeMixManagerProvider.get());
    BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, buildUtilsProvider.get());
    injectActiveWorkoutMetricManager(instance, activeWorkoutMetricManagerProvider.get());
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Assigns straight to the field with no check, so a null argument leaves the field null.
   */
  public static void injectActiveWorkoutMetricManager(VideoPlayerFragment instance,
      ActiveWorkoutMetricsManager activeWorkoutMetricManager) {
    instance.activeWorkoutMetricManager = activeWorkoutMetricManager;
  }

  public static void injectModelFactory(VideoPlayerFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
