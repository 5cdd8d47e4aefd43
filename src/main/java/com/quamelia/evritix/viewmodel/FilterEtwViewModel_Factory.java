/*
 * Creates FilterEtwViewModel objects for Dagger from providers of a Context, a
 * FilterSelectionHolder and a JrnyContentSorterFactory. The providers are only stored until get()
 * runs, which resolves them in that order and passes them to newInstance.
 */
package com.quamelia.evritix.viewmodel;

import android.content.Context;

import com.quamelia.evritix.data.sort.JrnyContentSorterFactory;
import com.quamelia.evritix.managers.FilterSelectionHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterEtwViewModel_Factory implements Factory<FilterEtwViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FilterSelectionHolder> filterSelectionHolderProvider;

  private final Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider;

  public FilterEtwViewModel_Factory(Provider<Context> contextProvider,
      Provider<FilterSelectionHolder> filterSelectionHolderProvider,
      Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider) {
    this.contextProvider = contextProvider;
    this.filterSelectionHolderProvider = filterSelectionHolderProvider;
    this.jrnyContentSorterFactoryProvider = jrnyContentSorterFactoryProvider;
  }

  @Override
  public FilterEtwViewModel get() {
    // Returns a new view model per call. Whether the FilterSelectionHolder it receives is shared
    // with other view models is decided by the provider, not here.
    return newInstance(contextProvider.get(), filterSelectionHolderProvider.get(), jrnyContentSorterFactoryProvider.get());
  }

  public static FilterEtwViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FilterSelectionHolder> filterSelectionHolderProvider,
      Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider) {
    return new FilterEtwViewModel_Factory(contextProvider, filterSelectionHolderProvider, jrnyContentSorterFactoryProvider);
  }

  /**
   * Direct construction from resolved objects, also used by get() so the constructor call appears
   * once.
   */
  public static FilterEtwViewModel newInstance(Context context,
      FilterSelectionHolder filterSelectionHolder,
      JrnyContentSorterFactory jrnyContentSorterFactory) {
    return new FilterEtwViewModel(context, filterSelectionHolder, jrnyContentSorterFactory);
  }
}
