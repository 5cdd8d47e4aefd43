/*
 * Supplies TabContentConfiguratorFactory instances to Dagger by calling
 * JrnyContentModule.provideTabContentConfigurator with fourteen dependencies. Unlike a plain
 * resolve-everything factory, get() resolves eleven of its Providers itself and hands three to the
 * module still wrapped: the sorter factory, the data filter and the machine connection. The module
 * can therefore call those three later, more than once, or not at all. The module's result passes
 * a non-null check before it is returned. No result is cached, so each get() call builds anew
 * through the module.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.data.sort.JrnyContentSorterFactory;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.content.data.configurator.TabContentConfiguratorFactory;
import com.quamelia.evritix.managers.content.filter.JrnyContentDataFilter;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore;
import com.quamelia.evritix.managers.content.workouts.GuestWorkoutContentsRepository;
import com.quamelia.evritix.managers.content.workouts.WorkoutContentsRepository;
import com.quamelia.evritix.managers.language.LanguageManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvideTabContentConfiguratorFactory implements Factory<TabContentConfiguratorFactory> {
  /**
   * Module instance shared by every get() call. It receives both resolved values and raw
   * Providers.
   */
  private final JrnyContentModule module;

  private final Provider<Context> contextProvider;

  /**
   * Named accessDataProvider but typed Provider<AccessManager>. get() resolves it, and the module
   * receives the AccessManager as its accessData argument.
   */
  private final Provider<AccessManager> accessDataProvider;

  private final Provider<IfaStore> ifaStoreProvider;

  /**
   * Passed to the module as a Provider and never resolved in get(). Running this factory therefore
   * creates no JrnyContentSorterFactory by itself.
   */
  private final Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<WorkoutContentsRepository> workoutContentsRepositoryProvider;

  private final Provider<GuestWorkoutContentsRepository> guestWorkoutContentsRepositoryProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  /**
   * Like the sorter Provider, this one is passed through unresolved. Any JrnyContentDataFilter is
   * obtained only when the module or the object it returns calls get().
   */
  private final Provider<JrnyContentDataFilter> jrnyContentDataFilterProvider;

  /**
   * Typed Provider<MachineConnectionWrapper> despite the field name. It is the third Provider
   * handed over unresolved.
   */
  private final Provider<MachineConnectionWrapper> machineConnectionManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  /**
   * Only stores the fifteen arguments and resolves nothing. The parameter order must match
   * create() and the positions used in get().
   */
  public JrnyContentModule_ProvideTabContentConfiguratorFactory(JrnyContentModule module,
      Provider<Context> contextProvider, Provider<AccessManager> accessDataProvider,
      Provider<IfaStore> ifaStoreProvider,
      Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<WorkoutContentsRepository> workoutContentsRepositoryProvider,
      Provider<GuestWorkoutContentsRepository> guestWorkoutContentsRepositoryProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<JrnyContentDataFilter> jrnyContentDataFilterProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
      Provider<BuildUtils> buildUtilsProvider, Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accessDataProvider = accessDataProvider;
    this.ifaStoreProvider = ifaStoreProvider;
    this.jrnyContentSorterFactoryProvider = jrnyContentSorterFactoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.workoutContentsRepositoryProvider = workoutContentsRepositoryProvider;
    this.guestWorkoutContentsRepositoryProvider = guestWorkoutContentsRepositoryProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.jrnyContentDataFilterProvider = jrnyContentDataFilterProvider;
    this.machineConnectionManagerProvider = machineConnectionManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  /**
   * Arguments are evaluated left to right, so eleven Providers are resolved in parameter order
   * while positions four, eleven and twelve receive Provider objects. For example, if the data
   * filter Provider would throw, this get() still succeeds. The failure appears only when that
   * Provider is later called.
   */
  @Override
  public TabContentConfiguratorFactory get() {
    return provideTabContentConfigurator(module, contextProvider.get(), accessDataProvider.get(), ifaStoreProvider.get(), jrnyContentSorterFactoryProvider, sessionStoreProvider.get(), workoutContentsRepositoryProvider.get(), guestWorkoutContentsRepositoryProvider.get(), firebaseConfigRepositoryProvider.get(), pickerBarDataStoreProvider.get(), jrnyContentDataFilterProvider, machineConnectionManagerProvider, buildUtilsProvider.get(), appConfigStorageProvider.get(), languageManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical argument order. A null Provider is not
   * detected here.
   */
  public static JrnyContentModule_ProvideTabContentConfiguratorFactory create(
      JrnyContentModule module, Provider<Context> contextProvider,
      Provider<AccessManager> accessDataProvider, Provider<IfaStore> ifaStoreProvider,
      Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<WorkoutContentsRepository> workoutContentsRepositoryProvider,
      Provider<GuestWorkoutContentsRepository> guestWorkoutContentsRepositoryProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<JrnyContentDataFilter> jrnyContentDataFilterProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
      Provider<BuildUtils> buildUtilsProvider, Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new JrnyContentModule_ProvideTabContentConfiguratorFactory(module, contextProvider, accessDataProvider, ifaStoreProvider, jrnyContentSorterFactoryProvider, sessionStoreProvider, workoutContentsRepositoryProvider, guestWorkoutContentsRepositoryProvider, firebaseConfigRepositoryProvider, pickerBarDataStoreProvider, jrnyContentDataFilterProvider, machineConnectionManagerProvider, buildUtilsProvider, appConfigStorageProvider, languageManagerProvider);
  }

  /**
   * Mirrors the module method's parameter kinds: resolved instances for eleven parameters and
   * Providers for the sorter factory, data filter and machine connection. Changing whether the
   * module takes a value or a Provider requires the same change here and in get(). A null module
   * result becomes a NullPointerException rather than being returned.
   */
  public static TabContentConfiguratorFactory provideTabContentConfigurator(JrnyContentModule instance,
      Context context, AccessManager accessData, IfaStore ifaStore,
      Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider,
      SessionStore sessionStore, WorkoutContentsRepository workoutContentsRepository,
      GuestWorkoutContentsRepository guestWorkoutContentsRepository,
      FirebaseConfigRepository firebaseConfigRepository, PickerBarDataStore pickerBarDataStore,
      Provider<JrnyContentDataFilter> jrnyContentDataFilterProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider, BuildUtils buildUtils,
      AppConfigStorage appConfigStorage, LanguageManager languageManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideTabContentConfigurator(context, accessData, ifaStore, jrnyContentSorterFactoryProvider, sessionStore, workoutContentsRepository, guestWorkoutContentsRepository, firebaseConfigRepository, pickerBarDataStore, jrnyContentDataFilterProvider, machineConnectionManagerProvider, buildUtils, appConfigStorage, languageManager));
  }
}
