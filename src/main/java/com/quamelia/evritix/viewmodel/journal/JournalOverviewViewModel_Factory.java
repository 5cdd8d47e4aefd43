/*
 * Creates JournalOverviewViewModel objects from six providers: API wrapper, legacy analytics,
 * HalManager, interaction listener manager, Google Play review manager and picker bar data store.
 * Providers are stored at construction and resolved only when get() runs. get() then forwards the
 * results in declaration order to newInstance, which calls the view model constructor.
 */
package com.quamelia.evritix.viewmodel.journal;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.GooglePlayReviewManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalOverviewViewModel_Factory implements Factory<JournalOverviewViewModel> {
  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  /**
   * The review manager is resolved on each get() like the rest. Its lifetime and sharing come from
   * its binding, not from this factory.
   */
  private final Provider<GooglePlayReviewManager> googlePlayReviewManagerProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  /**
   * Stores the providers without calling them. A null provider shows up only as a
   * NullPointerException inside get().
   */
  public JournalOverviewViewModel_Factory(Provider<ApiWrapper> apiWrapperProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<HalManager> halManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<GooglePlayReviewManager> googlePlayReviewManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider) {
    this.apiWrapperProvider = apiWrapperProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.halManagerProvider = halManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.googlePlayReviewManagerProvider = googlePlayReviewManagerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
  }

  @Override
  public JournalOverviewViewModel get() {
    // Providers are called left to right. A failure in one, for example HalManager, means the
    // interaction listener, review and picker bar providers are never reached and no view model is
    // returned.
    return newInstance(
        apiWrapperProvider.get(), legacyAnalyticsMgrProvider.get(), halManagerProvider.get(), interactionListenerManagerProvider.get(), googlePlayReviewManagerProvider.get(), pickerBarDataStoreProvider.get());
  }

  /**
   * Convenience equivalent of the constructor, with the same six providers in the same order.
   */
  public static JournalOverviewViewModel_Factory create(Provider<ApiWrapper> apiWrapperProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<HalManager> halManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<GooglePlayReviewManager> googlePlayReviewManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider) {
    return new JournalOverviewViewModel_Factory(apiWrapperProvider, legacyAnalyticsMgrProvider, halManagerProvider, interactionListenerManagerProvider, googlePlayReviewManagerProvider, pickerBarDataStoreProvider);
  }

  /**
   * Skips provider lookup and constructs the view model from given objects. Each call creates a
   * new instance with no caching.
   */
  public static JournalOverviewViewModel newInstance(ApiWrapper apiWrapper,
      LegacyAnalyticsMgr legacyAnalyticsMgr, HalManager halManager,
      InteractionListenerManager interactionListenerManager,
      GooglePlayReviewManager googlePlayReviewManager, PickerBarDataStore pickerBarDataStore) {
    return new JournalOverviewViewModel(apiWrapper, legacyAnalyticsMgr, halManager, interactionListenerManager, googlePlayReviewManager, pickerBarDataStore);
  }
}
