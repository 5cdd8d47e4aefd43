/*
 * Supplies InfoTooltipViewModel instances: get() asks the single stored TooltipSettingAdapter
 * provider for a value and passes it to newInstance, which constructs a new view model on each
 * call; create is a static alternative to the constructor.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.settings.TooltipSettingAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoTooltipViewModel_Factory implements Factory<InfoTooltipViewModel> {
  private final Provider<TooltipSettingAdapter> tooltipSettingAdapterProvider;

  public InfoTooltipViewModel_Factory(Provider<TooltipSettingAdapter> tooltipSettingAdapterProvider) {
    this.tooltipSettingAdapterProvider = tooltipSettingAdapterProvider;
  }

  @Override
  public InfoTooltipViewModel get() {
    // The adapter is fetched at call time, not when the factory is built.
    return newInstance(tooltipSettingAdapterProvider.get());
  }

  public static InfoTooltipViewModel_Factory create(
      Provider<TooltipSettingAdapter> tooltipSettingAdapterProvider) {
    return new InfoTooltipViewModel_Factory(tooltipSettingAdapterProvider);
  }

  public static InfoTooltipViewModel newInstance(TooltipSettingAdapter tooltipSettingAdapter) {
    return new InfoTooltipViewModel(tooltipSettingAdapter);
  }
}
