/*
 * Supplies JournalViewModel to Dagger from four providers, calling each one only inside get() and
 * passing the results, in constructor order, to newInstance(), which does the actual construction.
 * The static create() returns a new factory around the same providers, and newInstance() accepts
 * ready instances for callers that have no providers.
 */
package com.quamelia.evritix.viewmodel.journal;

import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.effort.CardioTargetsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Because Factory extends Provider, this factory can itself serve as the provider of
 * JournalViewModel for other bindings.
 */
public final class JournalViewModel_Factory implements Factory<JournalViewModel> {
  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<CardioTargetsManager> cardioTargetsManagerProvider;

  public JournalViewModel_Factory(
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<CardioTargetsManager> cardioTargetsManagerProvider) {
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.cardioTargetsManagerProvider = cardioTargetsManagerProvider;
  }

  @Override
  public JournalViewModel get() {
    // Resolves the four providers left to right each time, so every call yields a new
    // JournalViewModel; a provider that throws stops construction before the later providers are
    // asked.
    return newInstance(interactionListenerManagerProvider.get(), pickerBarDataStoreProvider.get(), jrnyEventTrackerProvider.get(), cardioTargetsManagerProvider.get());
  }

  public static JournalViewModel_Factory create(
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<CardioTargetsManager> cardioTargetsManagerProvider) {
    return new JournalViewModel_Factory(interactionListenerManagerProvider, pickerBarDataStoreProvider, jrnyEventTrackerProvider, cardioTargetsManagerProvider);
  }

  /**
   * Shares its parameter order with the constructor and create(), so changing the view model's
   * constructor requires updating all three lists together.
   */
  public static JournalViewModel newInstance(
      InteractionListenerManager interactionListenerManager, PickerBarDataStore pickerBarDataStore,
      JrnyEventTracker jrnyEventTracker, CardioTargetsManager cardioTargetsManager) {
    return new JournalViewModel(interactionListenerManager, pickerBarDataStore, jrnyEventTracker, cardioTargetsManager);
  }
}
