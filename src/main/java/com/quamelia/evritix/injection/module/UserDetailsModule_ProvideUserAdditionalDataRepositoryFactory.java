/*
 * Assembles a UserAdditionalDataRepository for injection from an ApiWrapper and a
 * UserPropertiesStorage by calling UserDetailsModule's provideUserAdditionalDataRepository. The
 * constructor only stores the module and two Providers. Nothing is resolved until get, which reads
 * the ApiWrapper and then the storage and hands both to the static helper. That helper calls the
 * module and throws a NullPointerException if it gets null back.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.storage.user.UserPropertiesStorage;
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetailsModule_ProvideUserAdditionalDataRepositoryFactory implements Factory<UserAdditionalDataRepository> {
  private final UserDetailsModule module;

  private final Provider<ApiWrapper> apiWrapperProvider;

  /**
   * Same type as the one UserDetailsModule_ProvideUserPropertiesStorageFactory produces from this
   * module class.
   */
  private final Provider<UserPropertiesStorage> userPropertiesStorageProvider;

  public UserDetailsModule_ProvideUserAdditionalDataRepositoryFactory(UserDetailsModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<UserPropertiesStorage> userPropertiesStorageProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
    this.userPropertiesStorageProvider = userPropertiesStorageProvider;
  }

  @Override
  public UserAdditionalDataRepository get() {
    // Providers are read in parameter order, so the ApiWrapper binding is resolved before the
    // storage binding; if resolving the ApiWrapper throws, the storage is never requested.
    return provideUserAdditionalDataRepository(module, apiWrapperProvider.get(), userPropertiesStorageProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and returns a new factory each time it is called;
   * it does not reuse an earlier instance.
   */
  public static UserDetailsModule_ProvideUserAdditionalDataRepositoryFactory create(
      UserDetailsModule module, Provider<ApiWrapper> apiWrapperProvider,
      Provider<UserPropertiesStorage> userPropertiesStorageProvider) {
    return new UserDetailsModule_ProvideUserAdditionalDataRepositoryFactory(module, apiWrapperProvider, userPropertiesStorageProvider);
  }

  public static UserAdditionalDataRepository provideUserAdditionalDataRepository(
      UserDetailsModule instance, ApiWrapper apiWrapper,
      UserPropertiesStorage userPropertiesStorage) {
    // The argument order here must match the module method's signature, apiWrapper first and
    // storage second.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAdditionalDataRepository(apiWrapper, userPropertiesStorage));
  }
}
