/*
 * Builds EntertainmentEtwInfoViewModel objects for Dagger from three providers: a Context, an
 * InteractionListenerManager and a PreviewDetailsFactory. The providers are stored at
 * construction. Each get() call asks all three for a value and passes them, in that order, to
 * newInstance, which runs the view model's constructor.
 */
package com.quamelia.evritix.viewmodel;

import android.content.Context;

import com.quamelia.evritix.managers.content.preview.PreviewDetailsFactory;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntertainmentEtwInfoViewModel_Factory implements Factory<EntertainmentEtwInfoViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<PreviewDetailsFactory> previewDetailsFactoryProvider;

  public EntertainmentEtwInfoViewModel_Factory(Provider<Context> contextProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<PreviewDetailsFactory> previewDetailsFactoryProvider) {
    this.contextProvider = contextProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.previewDetailsFactoryProvider = previewDetailsFactoryProvider;
  }

  @Override
  public EntertainmentEtwInfoViewModel get() {
    // The providers are queried here rather than in the constructor, so dependencies are fetched
    // only when a view model is requested, and each call yields a new view model.
    return newInstance(contextProvider.get(), interactionListenerManagerProvider.get(), previewDetailsFactoryProvider.get());
  }

  public static EntertainmentEtwInfoViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<PreviewDetailsFactory> previewDetailsFactoryProvider) {
    return new EntertainmentEtwInfoViewModel_Factory(contextProvider, interactionListenerManagerProvider, previewDetailsFactoryProvider);
  }

  /**
   * Builds the view model straight from ready objects and skips the providers. get() routes
   * through here so the constructor call appears in one place.
   */
  public static EntertainmentEtwInfoViewModel newInstance(Context context,
      InteractionListenerManager interactionListenerManager,
      PreviewDetailsFactory previewDetailsFactory) {
    return new EntertainmentEtwInfoViewModel(context, interactionListenerManager, previewDetailsFactory);
  }
}
