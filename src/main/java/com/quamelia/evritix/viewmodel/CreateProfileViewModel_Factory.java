/*
 * Builds CreateProfileViewModel objects from four providers: a Context, an asset manager broadcast
 * manager, a network state manager and the user session service. get() resolves all four on every
 * call and delegates to newInstance, which calls the constructor in that same order.
 */
package com.quamelia.evritix.viewmodel;

import android.content.Context;

import com.quamelia.evritix.managers.AssetManagerBroadcastManager;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() makes a new view model. Whether the dependencies are shared depends only on how
 * their providers are bound.
 */
public final class CreateProfileViewModel_Factory implements Factory<CreateProfileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  public CreateProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<UserSessionService> userSessionServiceProvider) {
    this.contextProvider = contextProvider;
    this.assetManagerBroadcastManagerProvider = assetManagerBroadcastManagerProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
  }

  @Override
  public CreateProfileViewModel get() {
    // Providers are resolved left to right. An exception from one stops the remaining ones, and no
    // instance is returned.
    return newInstance(contextProvider.get(), assetManagerBroadcastManagerProvider.get(), networkStateManagerProvider.get(), userSessionServiceProvider.get());
  }

  public static CreateProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<UserSessionService> userSessionServiceProvider) {
    return new CreateProfileViewModel_Factory(contextProvider, assetManagerBroadcastManagerProvider, networkStateManagerProvider, userSessionServiceProvider);
  }

  /**
   * Direct construction path that get() also uses. Keep its order aligned with the view model
   * constructor.
   */
  public static CreateProfileViewModel newInstance(Context context,
      AssetManagerBroadcastManager assetManagerBroadcastManager,
      NetworkStateManager networkStateManager, UserSessionService userSessionService) {
    return new CreateProfileViewModel(context, assetManagerBroadcastManager, networkStateManager, userSessionService);
  }
}
