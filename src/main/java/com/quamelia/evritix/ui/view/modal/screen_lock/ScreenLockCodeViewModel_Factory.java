/*
 * Creates ScreenLockCodeViewModel objects for Dagger from three stored providers:
 * LegacyAnalyticsMgr, ScreenDimmingManager and FirebaseConfigRepository. The get method resolves
 * all three and hands them to newInstance, which calls the ViewModel constructor. Each call yields
 * a fresh ViewModel. The constructor and create only keep the providers, so nothing is obtained
 * until get runs.
 */
package com.quamelia.evritix.ui.view.modal.screen_lock;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.ScreenDimmingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenLockCodeViewModel_Factory implements Factory<ScreenLockCodeViewModel> {
  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<ScreenDimmingManager> screenDimmingManagerProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  public ScreenLockCodeViewModel_Factory(Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<ScreenDimmingManager> screenDimmingManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider) {
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.screenDimmingManagerProvider = screenDimmingManagerProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  @Override
  public ScreenLockCodeViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order analytics,
    // dimming, config. If one throws, the later ones are not reached and no ViewModel is built.
    return newInstance(legacyAnalyticsMgrProvider.get(), screenDimmingManagerProvider.get(), firebaseConfigRepositoryProvider.get());
  }

  public static ScreenLockCodeViewModel_Factory create(
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<ScreenDimmingManager> screenDimmingManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider) {
    return new ScreenLockCodeViewModel_Factory(legacyAnalyticsMgrProvider, screenDimmingManagerProvider, firebaseConfigRepositoryProvider);
  }

  /**
   * Parameter order must match the ScreenLockCodeViewModel constructor exactly. Values pass
   * through unchecked.
   */
  public static ScreenLockCodeViewModel newInstance(LegacyAnalyticsMgr legacyAnalyticsMgr,
      ScreenDimmingManager screenDimmingManager, FirebaseConfigRepository firebaseConfigRepository) {
    return new ScreenLockCodeViewModel(legacyAnalyticsMgr, screenDimmingManager, firebaseConfigRepository);
  }
}
