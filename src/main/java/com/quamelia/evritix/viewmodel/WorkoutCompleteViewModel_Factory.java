/*
 * Builds WorkoutCompleteViewModel objects from eight providers, covering interaction listening,
 * HalManager, access, coaching, analytics, audio playback, workout data and ratings. The
 * constructor or create stores the providers. Each get resolves all eight in declaration order and
 * passes the values to newInstance, which forwards them positionally to the view model
 * constructor. No instance is kept, so every get returns a new view model built from whatever each
 * provider returns at that moment.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.SprintBasedIfaCoachingManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.repository.RatingsRepository;
import com.quamelia.evritix.service.workoutData.IWorkoutDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutCompleteViewModel_Factory implements Factory<WorkoutCompleteViewModel> {
  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<AccessManager> accessManagerProvider;

  /**
   * Supplies a SprintBasedIfaCoachingManager. It becomes the fourth constructor argument, the
   * ifaCoachingManager parameter of newInstance.
   */
  private final Provider<SprintBasedIfaCoachingManager> ifaCoachingManagerProvider;

  /**
   * Supplies a LegacyAnalyticsMgr. It becomes the fifth argument, analyticsMgr.
   */
  private final Provider<LegacyAnalyticsMgr> analyticsMgrProvider;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  private final Provider<IWorkoutDataService> workoutDataServiceProvider;

  private final Provider<RatingsRepository> ratingsRepositoryProvider;

  /**
   * All eight references are stored unchecked. A null provider is not noticed here and fails only
   * when get calls it.
   */
  public WorkoutCompleteViewModel_Factory(
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<HalManager> halManagerProvider, Provider<AccessManager> accessManagerProvider,
      Provider<SprintBasedIfaCoachingManager> ifaCoachingManagerProvider,
      Provider<LegacyAnalyticsMgr> analyticsMgrProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<IWorkoutDataService> workoutDataServiceProvider,
      Provider<RatingsRepository> ratingsRepositoryProvider) {
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.halManagerProvider = halManagerProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.ifaCoachingManagerProvider = ifaCoachingManagerProvider;
    this.analyticsMgrProvider = analyticsMgrProvider;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
    this.workoutDataServiceProvider = workoutDataServiceProvider;
    this.ratingsRepositoryProvider = ratingsRepositoryProvider;
  }

  @Override
  public WorkoutCompleteViewModel get() {
    // Providers are asked strictly left to right, from interactionListenerManagerProvider through
    // ratingsRepositoryProvider. If, for example, the third provider throws, the remaining five
    // are never asked and no view model is created.
    return newInstance(interactionListenerManagerProvider.get(), halManagerProvider.get(), accessManagerProvider.get(), ifaCoachingManagerProvider.get(), analyticsMgrProvider.get(), audioPlaybackManagerProvider.get(), workoutDataServiceProvider.get(), ratingsRepositoryProvider.get());
  }

  /**
   * Same as the constructor with the same eight providers in the same order. Each call returns a
   * separate factory.
   */
  public static WorkoutCompleteViewModel_Factory create(
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<HalManager> halManagerProvider, Provider<AccessManager> accessManagerProvider,
      Provider<SprintBasedIfaCoachingManager> ifaCoachingManagerProvider,
      Provider<LegacyAnalyticsMgr> analyticsMgrProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<IWorkoutDataService> workoutDataServiceProvider,
      Provider<RatingsRepository> ratingsRepositoryProvider) {
    return new WorkoutCompleteViewModel_Factory(interactionListenerManagerProvider, halManagerProvider, accessManagerProvider, ifaCoachingManagerProvider, analyticsMgrProvider, audioPlaybackManagerProvider, workoutDataServiceProvider, ratingsRepositoryProvider);
  }

  /**
   * Builds the view model directly from eight ready objects, without providers. get delegates
   * here, so both paths share one construction step.
   */
  public static WorkoutCompleteViewModel newInstance(
      InteractionListenerManager interactionListenerManager, HalManager halManager,
      AccessManager accessManager, SprintBasedIfaCoachingManager ifaCoachingManager,
      LegacyAnalyticsMgr analyticsMgr, AudioPlaybackManager audioPlaybackManager,
      IWorkoutDataService workoutDataService, RatingsRepository ratingsRepository) {
    return new WorkoutCompleteViewModel(interactionListenerManager, halManager, accessManager, ifaCoachingManager, analyticsMgr, audioPlaybackManager, workoutDataService, ratingsRepository);
  }
}
