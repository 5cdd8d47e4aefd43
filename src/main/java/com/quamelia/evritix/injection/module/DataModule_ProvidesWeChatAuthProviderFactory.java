/*
 * Supplies a WeChatAuthProvider by passing a Context, an AppConfigStorage and a UserService to
 * DataModule.providesWeChatAuthProvider. get() resolves the three providers on each call and
 * delegates to the static providesWeChatAuthProvider, which turns a null module result into a
 * NullPointerException. create and the constructor only store the inputs.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.service.user.UserService;
import com.quamelia.evritix.service.user.WeChatAuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesWeChatAuthProviderFactory implements Factory<WeChatAuthProvider> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<UserService> userServiceProvider;

  public DataModule_ProvidesWeChatAuthProviderFactory(DataModule module,
      Provider<Context> contextProvider, Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public WeChatAuthProvider get() {
    // Resolving userServiceProvider here triggers the creation of UserService and its own
    // dependencies unless its binding already holds an instance.
    return providesWeChatAuthProvider(module, contextProvider.get(), appConfigStorageProvider.get(), userServiceProvider.get());
  }

  public static DataModule_ProvidesWeChatAuthProviderFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<UserService> userServiceProvider) {
    return new DataModule_ProvidesWeChatAuthProviderFactory(module, contextProvider, appConfigStorageProvider, userServiceProvider);
  }

  public static WeChatAuthProvider providesWeChatAuthProvider(DataModule module, Context context,
      AppConfigStorage appConfigStorage, UserService userService) {
    // The module's result must be non-null, and checkNotNullFromProvides enforces that before it
    // is returned.
    return Preconditions.checkNotNullFromProvides(module.providesWeChatAuthProvider(context, appConfigStorage, userService));
  }
}
