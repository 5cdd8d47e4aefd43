/*
 * Supplies ChannelViewModel instances for Dagger from fifteen dependencies, from a Context and API
 * wrapper through content, filter, session, access, mapping, tracking, sorting, tab-title and
 * proceed-check collaborators. A factory is made once through create or the constructor, which
 * only records the fifteen providers. Every get() then resolves each provider and forwards the
 * values to newInstance, whose constructor call is the single place the view model is built. The
 * constructor, create, get(), newInstance and the ChannelViewModel constructor share one parameter
 * order, because arguments pass by position.
 */
package com.quamelia.evritix.viewmodel.channel;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.data.mapper.UiWorkoutMapper;
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory;
import com.quamelia.evritix.managers.FilterSelectionHolder;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.managers.workouts.TabTitleProvider;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Every field is final and set once, so the factory holds no changing state, get() may be called
 * repeatedly, and each call yields a new ChannelViewModel.
 */
public final class ChannelViewModel_Factory implements Factory<ChannelViewModel> {
    /**
     * Supplies the Android Context that is handed straight to the view model; the factory itself
     * does nothing else with it.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ApiWrapper> apiWrapperProvider;

    private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

    private final Provider<JrnyContentManager> jrnyContentManagerProvider;

    private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

    private final Provider<FilterSelectionHolder> filterSelectionHolderProvider;

    private final Provider<SessionStore> sessionStoreProvider;

    private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

    private final Provider<ContentUpdateNotifier> contentUpdateNotifierProvider;

    private final Provider<AccessManager> accessManagerProvider;

    /**
     * Holds the UiWorkoutMapper provider, which feeds the eleventh argument, workoutMapper.
     */
    private final Provider<UiWorkoutMapper> workoutMapperProvider;

    private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

    private final Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider;

    /**
     * The field name matches the dependency type's name, but it is a javax.inject Provider
     * wrapping a TabTitleProvider, so tabTitleProvider.get() returns the TabTitleProvider itself.
     */
    private final Provider<TabTitleProvider> tabTitleProvider;

    private final Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider;

    /**
     * Keeps each provider as given without calling get(), so no dependency is built until the
     * factory's own get() runs, and a null provider goes unnoticed until then.
     */
    public ChannelViewModel_Factory(Provider<Context> contextProvider,
                                    Provider<ApiWrapper> apiWrapperProvider, Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
                                    Provider<JrnyContentManager> jrnyContentManagerProvider,
                                    Provider<InteractionListenerManager> interactionListenerManagerProvider,
                                    Provider<FilterSelectionHolder> filterSelectionHolderProvider, Provider<SessionStore> sessionStoreProvider,
                                    Provider<PickerBarDataStore> pickerBarDataStoreProvider,
                                    Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
                                    Provider<AccessManager> accessManagerProvider, Provider<UiWorkoutMapper> workoutMapperProvider,
                                    Provider<JrnyEventTracker> jrnyEventTrackerProvider,
                                    Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider,
                                    Provider<TabTitleProvider> tabTitleProvider,
                                    Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider) {
        this.contextProvider = contextProvider;
        this.apiWrapperProvider = apiWrapperProvider;
        this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
        this.jrnyContentManagerProvider = jrnyContentManagerProvider;
        this.interactionListenerManagerProvider = interactionListenerManagerProvider;
        this.filterSelectionHolderProvider = filterSelectionHolderProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
        this.contentUpdateNotifierProvider = contentUpdateNotifierProvider;
        this.accessManagerProvider = accessManagerProvider;
        this.workoutMapperProvider = workoutMapperProvider;
        this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
        this.jrnyContentSorterFactoryProvider = jrnyContentSorterFactoryProvider;
        this.tabTitleProvider = tabTitleProvider;
        this.allowedToProceedUtilsProvider = allowedToProceedUtilsProvider;
    }

    @Override
    public ChannelViewModel get() {
        // Java evaluates arguments left to right, so the providers are queried in declaration
        // order; if one throws, the ones after it are never called and no view model is produced.
        // Each of the fifteen types appears only once, so swapping two arguments here fails to
        // compile instead of miswiring.
        return newInstance(
                contextProvider.get()
                , apiWrapperProvider.get()
                , legacyAnalyticsMgrProvider.get()
                , jrnyContentManagerProvider.get()
                , interactionListenerManagerProvider.get()
                , filterSelectionHolderProvider.get()
                , sessionStoreProvider.get()
                , pickerBarDataStoreProvider.get()
                , contentUpdateNotifierProvider.get()
                , accessManagerProvider.get()
                , workoutMapperProvider.get()
                , jrnyEventTrackerProvider.get()
                , jrnyContentSorterFactoryProvider.get()
                , tabTitleProvider.get()
                , allowedToProceedUtilsProvider.get()
        );
    }

    /**
     * Static entry point with the same signature as the constructor; it adds no checks and simply
     * forwards to it.
     */
    public static ChannelViewModel_Factory create(Provider<Context> contextProvider,
                                                  Provider<ApiWrapper> apiWrapperProvider, Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
                                                  Provider<JrnyContentManager> jrnyContentManagerProvider,
                                                  Provider<InteractionListenerManager> interactionListenerManagerProvider,
                                                  Provider<FilterSelectionHolder> filterSelectionHolderProvider, Provider<SessionStore> sessionStoreProvider,
                                                  Provider<PickerBarDataStore> pickerBarDataStoreProvider,
                                                  Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
                                                  Provider<AccessManager> accessManagerProvider, Provider<UiWorkoutMapper> workoutMapperProvider,
                                                  Provider<JrnyEventTracker> jrnyEventTrackerProvider,
                                                  Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider,
                                                  Provider<TabTitleProvider> tabTitleProvider,
                                                  Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider) {
        // Passes the providers in the constructor's parameter order, ending with
        // allowedToProceedUtilsProvider.
        return new ChannelViewModel_Factory(contextProvider, apiWrapperProvider, legacyAnalyticsMgrProvider,
                jrnyContentManagerProvider, interactionListenerManagerProvider, filterSelectionHolderProvider, sessionStoreProvider, pickerBarDataStoreProvider, contentUpdateNotifierProvider,
                accessManagerProvider, workoutMapperProvider, jrnyEventTrackerProvider, jrnyContentSorterFactoryProvider, tabTitleProvider
                , allowedToProceedUtilsProvider);
    }

    /**
     * Takes resolved dependencies rather than providers, so a caller holding ready instances can
     * build the view model without a factory object.
     */
    public static ChannelViewModel newInstance(Context context, ApiWrapper apiWrapper,
                                               LegacyAnalyticsMgr legacyAnalyticsMgr, JrnyContentManager jrnyContentManager,
                                               InteractionListenerManager interactionListenerManager,
                                               FilterSelectionHolder filterSelectionHolder,
                                               SessionStore sessionStore,
                                               PickerBarDataStore pickerBarDataStore,
                                               ContentUpdateNotifier contentUpdateNotifier,
                                               AccessManager accessManager,
                                               UiWorkoutMapper workoutMapper,
                                               JrnyEventTracker jrnyEventTracker,
                                               JrnyContentSorterFactory jrnyContentSorterFactory,
                                               TabTitleProvider tabTitleProvider,
                                               AllowedToProceedUtils allowedToProceedUtils) {
        // This is the only construction site, so a change to ChannelViewModel's constructor must
        // be mirrored here and in get().
        return new ChannelViewModel(context, apiWrapper, legacyAnalyticsMgr, jrnyContentManager,
                interactionListenerManager, filterSelectionHolder, sessionStore, pickerBarDataStore, contentUpdateNotifier, accessManager, workoutMapper, jrnyEventTracker, jrnyContentSorterFactory, tabTitleProvider, allowedToProceedUtils);
    }
}
