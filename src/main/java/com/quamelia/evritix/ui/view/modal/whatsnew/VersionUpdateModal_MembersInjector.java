/*
 * Fills five fields of a VersionUpdateModal through Dagger: LegacyAnalyticsMgr,
 * FirebaseConfigRepository, the HomeContract presenter, SettingsManager and BuildUtils. The
 * constructor and create keep one provider for each. injectMembers draws a value from every
 * provider and hands it to the matching static setter, which writes the modal's field. The static
 * setters also let a caller set a single field with a value it already has, bypassing the
 * providers entirely.
 */
package com.quamelia.evritix.ui.view.modal.whatsnew;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.ui.contract.HomeContract;
import com.quamelia.evritix.util.BuildUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionUpdateModal_MembersInjector implements MembersInjector<VersionUpdateModal> {
  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<HomeContract.Presenter> presenterProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public VersionUpdateModal_MembersInjector(
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  public static MembersInjector<VersionUpdateModal> create(
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new VersionUpdateModal_MembersInjector(legacyAnalyticsMgrProvider, firebaseConfigRepositoryProvider, presenterProvider, settingsManagerProvider, buildUtilsProvider);
  }

  @Override
  public void injectMembers(VersionUpdateModal instance) {
    // Fields are assigned one at a time in this fixed order. If a provider throws partway, the
    // fields before it stay set and the ones after it are left untouched.
    injectLegacyAnalyticsMgr(instance, legacyAnalyticsMgrProvider.get());
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    // The modal receives whatever object the graph binds for the HomeContract.Presenter interface.
    injectPresenter(instance, presenterProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectBuildUtils(instance, buildUtilsProvider.get());
  }

  /**
   * Each setter writes a field directly, so the modal's fields must be reachable from this
   * package. Null values are stored unchecked.
   */
  public static void injectLegacyAnalyticsMgr(VersionUpdateModal instance,
      LegacyAnalyticsMgr legacyAnalyticsMgr) {
    instance.legacyAnalyticsMgr = legacyAnalyticsMgr;
  }

  public static void injectFirebaseConfigRepository(VersionUpdateModal instance,
      FirebaseConfigRepository firebaseConfigRepository) {
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }

  public static void injectPresenter(VersionUpdateModal instance,
      HomeContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSettingsManager(VersionUpdateModal instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectBuildUtils(VersionUpdateModal instance, BuildUtils buildUtils) {
    instance.buildUtils = buildUtils;
  }
}
