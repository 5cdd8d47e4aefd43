/*
 * Supplies ProgramsTabViewModel to Dagger from sixteen dependencies, ranging from an Android
 * Context and JrnyContentManager to a GenericErrorUtil and MachineConnectionWrapper. The factory
 * constructor stores one Provider per dependency and calls none of them. get() resolves all
 * sixteen in declaration order and passes them to newInstance, the only place that calls the view
 * model constructor. The three parameter lists and the argument list in get() must therefore stay
 * in the same order.
 */
package com.quamelia.evritix.viewmodel;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.data.mapper.UiWorkoutMapper;
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory;
import com.quamelia.evritix.managers.FilterSelectionHolder;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore;
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class ProgramsTabViewModel_Factory implements Factory<ProgramsTabViewModel> {
  /**
   * Resolved first in get(); the Context becomes the first constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<IfaStore> ifaStoreProvider;

  /**
   * Typed UiWorkoutMapper but named workoutMapper; binding and argument position go by type and
   * order, not by name.
   */
  private final Provider<UiWorkoutMapper> workoutMapperProvider;

  private final Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider;

  /**
   * JrnyEventTracker is imported from the jrny.analytics.tracker package rather than the app's
   * com.quamelia packages; it is the eleventh constructor argument.
   */
  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<ContentUpdateNotifier> contentUpdateNotifierProvider;

  /**
   * AllowedToProceedUtils comes from the active workout UI package; it is resolved thirteenth in
   * get() and is the thirteenth constructor argument.
   */
  private final Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider;

  private final Provider<FilterSelectionHolder> filterSelectionHolderProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  /**
   * Last field and last provider resolved; it becomes the sixteenth constructor argument.
   */
  private final Provider<MachineConnectionWrapper> machineConnectionWrapperProvider;

  /**
   * The sixteen providers are stored as they arrive and none is resolved here. Building the
   * factory therefore does not need any of the dependencies to exist yet.
   */
  public ProgramsTabViewModel_Factory(Provider<Context> contextProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<IfaStore> ifaStoreProvider, Provider<UiWorkoutMapper> workoutMapperProvider,
      Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider,
      Provider<FilterSelectionHolder> filterSelectionHolderProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider) {
    this.contextProvider = contextProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.ifaStoreProvider = ifaStoreProvider;
    this.workoutMapperProvider = workoutMapperProvider;
    this.jrnyContentSorterFactoryProvider = jrnyContentSorterFactoryProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.contentUpdateNotifierProvider = contentUpdateNotifierProvider;
    this.allowedToProceedUtilsProvider = allowedToProceedUtilsProvider;
    this.filterSelectionHolderProvider = filterSelectionHolderProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
    this.machineConnectionWrapperProvider = machineConnectionWrapperProvider;
  }

  @Override
  public ProgramsTabViewModel get() {
    // Evaluated left to right: the Context provider runs first and the machine connection wrapper
    // provider last. An exception from any one stops the rest and leaves no view model. Each call
    // yields a new ProgramsTabViewModel, and each provider's scope decides whether its dependency
    // is shared with other view models.
    return newInstance(contextProvider.get(), jrnyContentManagerProvider.get(), legacyAnalyticsMgrProvider.get(), apiWrapperProvider.get(), sessionStoreProvider.get(), accessManagerProvider.get(), pickerBarDataStoreProvider.get(), ifaStoreProvider.get(), workoutMapperProvider.get(), jrnyContentSorterFactoryProvider.get(), jrnyEventTrackerProvider.get(), contentUpdateNotifierProvider.get(), allowedToProceedUtilsProvider.get(), filterSelectionHolderProvider.get(), genericErrorUtilProvider.get(), machineConnectionWrapperProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor; it adds no checks or caching.
   */
  public static ProgramsTabViewModel_Factory create(Provider<Context> contextProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<IfaStore> ifaStoreProvider, Provider<UiWorkoutMapper> workoutMapperProvider,
      Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider,
      Provider<FilterSelectionHolder> filterSelectionHolderProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider) {
    return new ProgramsTabViewModel_Factory(contextProvider, jrnyContentManagerProvider, legacyAnalyticsMgrProvider, apiWrapperProvider, sessionStoreProvider, accessManagerProvider, pickerBarDataStoreProvider, ifaStoreProvider, workoutMapperProvider, jrnyContentSorterFactoryProvider, jrnyEventTrackerProvider, contentUpdateNotifierProvider, allowedToProceedUtilsProvider, filterSelectionHolderProvider, genericErrorUtilProvider, machineConnectionWrapperProvider);
  }

  /**
   * Lets a caller that already holds all sixteen instances build the view model without going
   * through providers. Arguments are passed by position, so their order must match the view model
   * constructor.
   */
  public static ProgramsTabViewModel newInstance(Context context,
      JrnyContentManager jrnyContentManager, LegacyAnalyticsMgr legacyAnalyticsMgr,
      ApiWrapper apiWrapper, SessionStore sessionStore, AccessManager accessManager,
      PickerBarDataStore pickerBarDataStore, IfaStore ifaStore, UiWorkoutMapper workoutMapper,
      JrnyContentSorterFactory jrnyContentSorterFactory, JrnyEventTracker jrnyEventTracker,
      ContentUpdateNotifier contentUpdateNotifier, AllowedToProceedUtils allowedToProceedUtils,
      FilterSelectionHolder filterSelectionHolder, GenericErrorUtil genericErrorUtil,
      MachineConnectionWrapper machineConnectionWrapper) {
    return new ProgramsTabViewModel(context, jrnyContentManager, legacyAnalyticsMgr, apiWrapper, sessionStore, accessManager, pickerBarDataStore, ifaStore, workoutMapper, jrnyContentSorterFactory, jrnyEventTracker, contentUpdateNotifier, allowedToProceedUtils, filterSelectionHolder, genericErrorUtil, machineConnectionWrapper);
  }
}
