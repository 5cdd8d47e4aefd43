/*
 * Assembles a HeadphonesConnectionManager from five dependencies: the application Context, a
 * HeadphoneBroadcastReceiver, a HeadphonesRepository, a HeadphoneConnector and
 * CheckPermissionsUtils. The constructor only records the providers. get() resolves all five in
 * parameter order and passes them to HeadphonesModule.provideHeadphoneConnectionManagerImpl, then
 * returns the module's result after a null check. The declared result is the
 * HeadphonesConnectionManager type, and the module method decides which concrete object comes
 * back.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connector.HeadphoneConnector;
import com.quamelia.evritix.repository.ble_headphones.HeadphonesRepository;
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeadphonesModule_ProvideHeadphoneConnectionManagerImplFactory implements Factory<HeadphonesConnectionManager> {
  private final HeadphonesModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<HeadphoneBroadcastReceiver> headphoneBroadcastReceiverProvider;

  private final Provider<HeadphonesRepository> headphonesRepositoryProvider;

  /**
   * The connector is passed fourth to the module. Like the other providers, it is asked again on
   * every get() call.
   */
  private final Provider<HeadphoneConnector> headphoneConnectorProvider;

  private final Provider<CheckPermissionsUtils> checkPermissionsUtilsProvider;

  /**
   * Keeps the six references without calling any provider, so creating this factory does not touch
   * the dependencies it will later request.
   */
  public HeadphonesModule_ProvideHeadphoneConnectionManagerImplFactory(HeadphonesModule module,
      Provider<Context> appContextProvider,
      Provider<HeadphoneBroadcastReceiver> headphoneBroadcastReceiverProvider,
      Provider<HeadphonesRepository> headphonesRepositoryProvider,
      Provider<HeadphoneConnector> headphoneConnectorProvider,
      Provider<CheckPermissionsUtils> checkPermissionsUtilsProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.headphoneBroadcastReceiverProvider = headphoneBroadcastReceiverProvider;
    this.headphonesRepositoryProvider = headphonesRepositoryProvider;
    this.headphoneConnectorProvider = headphoneConnectorProvider;
    this.checkPermissionsUtilsProvider = checkPermissionsUtilsProvider;
  }

  @Override
  public HeadphonesConnectionManager get() {
    // Arguments follow the module signature: context, receiver, repository, connector, then
    // permissions utility. Each provider is asked once per call, left to right, and an exception
    // from any of them aborts the call before the module runs.
    return provideHeadphoneConnectionManagerImpl(module, appContextProvider.get(), headphoneBroadcastReceiverProvider.get(), headphonesRepositoryProvider.get(), headphoneConnectorProvider.get(), checkPermissionsUtilsProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same parameters in the same order.
   */
  public static HeadphonesModule_ProvideHeadphoneConnectionManagerImplFactory create(
      HeadphonesModule module, Provider<Context> appContextProvider,
      Provider<HeadphoneBroadcastReceiver> headphoneBroadcastReceiverProvider,
      Provider<HeadphonesRepository> headphonesRepositoryProvider,
      Provider<HeadphoneConnector> headphoneConnectorProvider,
      Provider<CheckPermissionsUtils> checkPermissionsUtilsProvider) {
    return new HeadphonesModule_ProvideHeadphoneConnectionManagerImplFactory(module, appContextProvider, headphoneBroadcastReceiverProvider, headphonesRepositoryProvider, headphoneConnectorProvider, checkPermissionsUtilsProvider);
  }

  /**
   * Lets code that already holds resolved dependencies build the manager directly, skipping the
   * providers but still applying the null check.
   */
  public static HeadphonesConnectionManager provideHeadphoneConnectionManagerImpl(
      HeadphonesModule instance, Context appContext,
      HeadphoneBroadcastReceiver headphoneBroadcastReceiver,
      HeadphonesRepository headphonesRepository, HeadphoneConnector headphoneConnector,
      CheckPermissionsUtils checkPermissionsUtils) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideHeadphoneConnectionManagerImpl(appContext, headphoneBroadcastReceiver, headphonesRepository, headphoneConnector, checkPermissionsUtils));
  }
}
