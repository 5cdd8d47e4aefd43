/*
 * Constructs WeightsOnboardingViewModel instances for Dagger from eleven providers, one for each
 * constructor parameter. The constructor or create captures the providers in fields. get() asks
 * each provider for a value and passes all eleven to newInstance, which calls the view model
 * constructor. Nothing is cached here, so every get() builds a new view model, and any sharing of
 * the dependencies comes from how each provider is bound.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.ui.activeworkout.preview.WorkoutPreviewUtils;
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils;
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightsOnboardingViewModel_Factory
    implements Factory<WeightsOnboardingViewModel> {
  /**
   * The eleven provider fields follow the same order as the parameters of the constructor, create,
   * get and newInstance. Keeping that order in all five places lets each value reach the right
   * constructor slot.
   */
  private final Provider<WeightsWorkoutVideoUseCases> weightsWorkoutVideoUseCasesProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<WorkoutPreviewUtils> workoutPreviewUtilsProvider;

  private final Provider<StartWorkoutUtils> startWorkoutUtilsProvider;

  private final Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  /**
   * Stores the providers without calling get() on any of them, so no dependency is created until
   * the first get() on this factory.
   */
  public WeightsOnboardingViewModel_Factory(
      Provider<WeightsWorkoutVideoUseCases> weightsWorkoutVideoUseCasesProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<WorkoutPreviewUtils> workoutPreviewUtilsProvider,
      Provider<StartWorkoutUtils> startWorkoutUtilsProvider,
      Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider) {
    this.weightsWorkoutVideoUseCasesProvider = weightsWorkoutVideoUseCasesProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.workoutPreviewUtilsProvider = workoutPreviewUtilsProvider;
    this.startWorkoutUtilsProvider = startWorkoutUtilsProvider;
    this.allowedToProceedUtilsProvider = allowedToProceedUtilsProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  /**
   * Calls each provider's get() once, in field order, since Java evaluates arguments left to
   * right. If any of them throws, no view model is built and the exception propagates to the
   * caller.
   */
  @Override
  public WeightsOnboardingViewModel get() {
    return newInstance(
        weightsWorkoutVideoUseCasesProvider.get(),
        musicManagerProvider.get(),
        apiWrapperProvider.get(),
        sessionStoreProvider.get(),
        accessManagerProvider.get(),
        workoutPreviewUtilsProvider.get(),
        startWorkoutUtilsProvider.get(),
        allowedToProceedUtilsProvider.get(),
        appConfigStorageProvider.get(),
        genericErrorUtilProvider.get(),
        firebaseConfigRepositoryProvider.get());
  }

  /**
   * Only forwards to the constructor and does no checking, so a null provider is stored as it is
   * and fails only when get() dereferences it.
   */
  public static WeightsOnboardingViewModel_Factory create(
      Provider<WeightsWorkoutVideoUseCases> weightsWorkoutVideoUseCasesProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<WorkoutPreviewUtils> workoutPreviewUtilsProvider,
      Provider<StartWorkoutUtils> startWorkoutUtilsProvider,
      Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider) {
    return new WeightsOnboardingViewModel_Factory(
        weightsWorkoutVideoUseCasesProvider,
        musicManagerProvider,
        apiWrapperProvider,
        sessionStoreProvider,
        accessManagerProvider,
        workoutPreviewUtilsProvider,
        startWorkoutUtilsProvider,
        allowedToProceedUtilsProvider,
        appConfigStorageProvider,
        genericErrorUtilProvider,
        firebaseConfigRepositoryProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, bypassing the providers; the
   * argument order must match the WeightsOnboardingViewModel constructor exactly.
   */
  public static WeightsOnboardingViewModel newInstance(
      WeightsWorkoutVideoUseCases weightsWorkoutVideoUseCases,
      MusicManager musicManager,
      ApiWrapper apiWrapper,
      SessionStore sessionStore,
      AccessManager accessManager,
      WorkoutPreviewUtils workoutPreviewUtils,
      StartWorkoutUtils startWorkoutUtils,
      AllowedToProceedUtils allowedToProceedUtils,
      AppConfigStorage appConfigStorage,
      GenericErrorUtil genericErrorUtil,
      FirebaseConfigRepository firebaseConfigRepository) {
    return new WeightsOnboardingViewModel(
        weightsWorkoutVideoUseCases,
        musicManager,
        apiWrapper,
        sessionStore,
        accessManager,
        workoutPreviewUtils,
        startWorkoutUtils,
        allowedToProceedUtils,
        appConfigStorage,
        genericErrorUtil,
        firebaseConfigRepository);
  }
}
