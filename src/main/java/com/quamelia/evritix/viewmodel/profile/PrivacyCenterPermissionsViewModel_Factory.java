/*
 * Supplies PrivacyCenterPermissionsViewModel objects from two providers, one for
 * LegacyAnalyticsMgr and one for FirebaseConfigRepository. Each get() resolves both providers and
 * builds a new view model from them through newInstance.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyCenterPermissionsViewModel_Factory implements Factory<PrivacyCenterPermissionsViewModel> {
  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  /**
   * The field's name differs from its FirebaseConfigRepository type, but it fills the second
   * constructor slot by that type.
   */
  private final Provider<FirebaseConfigRepository> firebaseRepositoryProvider;

  public PrivacyCenterPermissionsViewModel_Factory(
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<FirebaseConfigRepository> firebaseRepositoryProvider) {
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public PrivacyCenterPermissionsViewModel get() {
    // The analytics provider is resolved first. If it throws, the config repository provider is
    // never asked.
    return newInstance(legacyAnalyticsMgrProvider.get(), firebaseRepositoryProvider.get());
  }

  public static PrivacyCenterPermissionsViewModel_Factory create(
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<FirebaseConfigRepository> firebaseRepositoryProvider) {
    return new PrivacyCenterPermissionsViewModel_Factory(legacyAnalyticsMgrProvider, firebaseRepositoryProvider);
  }

  /**
   * Builds the view model from instances the caller already holds, with no provider involved.
   */
  public static PrivacyCenterPermissionsViewModel newInstance(
      LegacyAnalyticsMgr legacyAnalyticsMgr, FirebaseConfigRepository firebaseRepository) {
    return new PrivacyCenterPermissionsViewModel(legacyAnalyticsMgr, firebaseRepository);
  }
}
