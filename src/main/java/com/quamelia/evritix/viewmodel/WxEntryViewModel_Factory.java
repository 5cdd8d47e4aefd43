/*
 * Builds a WxEntryViewModel from one WeChatAuthProvider provider. Each get reads the provider and
 * passes its value to newInstance, so every call returns a new view model.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.service.user.WeChatAuthProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WxEntryViewModel_Factory implements Factory<WxEntryViewModel> {
  private final Provider<WeChatAuthProvider> weChatAuthProvider;

  public WxEntryViewModel_Factory(Provider<WeChatAuthProvider> weChatAuthProvider) {
    this.weChatAuthProvider = weChatAuthProvider;
  }

  @Override
  public WxEntryViewModel get() {
    // An exception from the provider propagates, and nothing is built.
    return newInstance(weChatAuthProvider.get());
  }

  public static WxEntryViewModel_Factory create(
      Provider<WeChatAuthProvider> weChatAuthProvider) {
    return new WxEntryViewModel_Factory(weChatAuthProvider);
  }

  public static WxEntryViewModel newInstance(WeChatAuthProvider weChatAuthProvider) {
    return new WxEntryViewModel(weChatAuthProvider);
  }
}
