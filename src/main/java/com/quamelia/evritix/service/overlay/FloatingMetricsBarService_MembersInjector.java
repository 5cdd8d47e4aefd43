/*
 * Performs field injection on an existing FloatingMetricsBarService. The constructor or create
 * stores thirteen providers. injectMembers resolves each provider and writes the result into the
 * matching field of the given service through a static inject helper. Because the helpers assign
 * the fields directly, those fields cannot be private and must stay reachable from this package.
 * Only the providers are kept between calls, so injecting the same service twice replaces every
 * field with whatever the providers return on the second call.
 */
package com.quamelia.evritix.service.overlay;

import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;
import com.quamelia.evritix.ui.metricbar.entity.MetricViewFactory;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsEntertainmentToolkit;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsErrorModalToolkit;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsMenuToolkit;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsMessageToolkit;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsModalToolkit;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsVolumeToolkit;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsWorkoutToolkit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FloatingMetricsBarService_MembersInjector
    implements MembersInjector<FloatingMetricsBarService> {
  /**
   * Each provider field feeds exactly one field of the service, and it is queried only inside
   * injectMembers, never in the constructor.
   */
  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<FloatingMetricsWorkoutToolkit>
      floatingMetricsWorkoutToolkitProvider;

  private final Provider<FloatingMetricsEntertainmentToolkit>
      floatingMetricsEntertainmentToolkitProvider;

  private final Provider<FloatingMetricsMenuToolkit> floatingMenuToolkitProvider;

  private final Provider<FloatingMetricsModalToolkit> floatingMetricsModalToolkitProvider;

  private final Provider<FloatingMetricsErrorModalToolkit>
      floatingMetricsErrorModalToolkitProvider;

  private final Provider<FloatingMetricsVolumeToolkit> floatingMetricsVolumeToolkitProvider;

  private final Provider<FloatingMetricsMessageToolkit>
      floatingMetricsMessageToolkitProvider;

  private final Provider<ActiveWorkoutMetricsManager> activeWorkoutMetricsManagerProvider;

  private final Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider;

  private final Provider<MetricViewFactory> metricsViewFactoryProvider;

  private final Provider<HeadphoneBroadcastReceiver> headphoneBroadcastReceiverProvider;

  private final Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider;

  /**
   * Only stores the thirteen providers and resolves nothing, so building the injector never
   * triggers any provider's work.
   */
  public FloatingMetricsBarService_MembersInjector(
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<FloatingMetricsWorkoutToolkit> floatingMetricsWorkoutToolkitProvider,
      Provider<FloatingMetricsEntertainmentToolkit>
          floatingMetricsEntertainmentToolkitProvider,
      Provider<FloatingMetricsMenuToolkit> floatingMenuToolkitProvider,
      Provider<FloatingMetricsModalToolkit> floatingMetricsModalToolkitProvider,
      Provider<FloatingMetricsErrorModalToolkit>
          floatingMetricsErrorModalToolkitProvider,
      Provider<FloatingMetricsVolumeToolkit> floatingMetricsVolumeToolkitProvider,
      Provider<FloatingMetricsMessageToolkit> floatingMetricsMessageToolkitProvider,
      Provider<ActiveWorkoutMetricsManager> activeWorkoutMetricsManagerProvider,
      Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider,
      Provider<MetricViewFactory> metricsViewFactoryProvider,
      Provider<HeadphoneBroadcastReceiver> headphoneBroadcastReceiverProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider) {
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.floatingMetricsWorkoutToolkitProvider = floatingMetricsWorkoutToolkitProvider;
    this.floatingMetricsEntertainmentToolkitProvider =
        floatingMetricsEntertainmentToolkitProvider;
    this.floatingMenuToolkitProvider = floatingMenuToolkitProvider;
    this.floatingMetricsModalToolkitProvider = floatingMetricsModalToolkitProvider;
    this.floatingMetricsErrorModalToolkitProvider =
        floatingMetricsErrorModalToolkitProvider;
    this.floatingMetricsVolumeToolkitProvider = floatingMetricsVolumeToolkitProvider;
    this.floatingMetricsMessageToolkitProvider = floatingMetricsMessageToolkitProvider;
    this.activeWorkoutMetricsManagerProvider = activeWorkoutMetricsManagerProvider;
    this.activeWorkoutDataViewModelProvider = activeWorkoutDataViewModelProvider;
    this.metricsViewFactoryProvider = metricsViewFactoryProvider;
    this.headphoneBroadcastReceiverProvider = headphoneBroadcastReceiverProvider;
    this.headphonesConnectionManagerProvider = headphonesConnectionManagerProvider;
  }

  /**
   * Returns the general MembersInjector type rather than this class, so callers depend only on
   * injectMembers; the thirteen arguments are forwarded in the same order as the constructor's
   * parameters.
   */
  public static MembersInjector<FloatingMetricsBarService> create(
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<FloatingMetricsWorkoutToolkit> floatingMetricsWorkoutToolkitProvider,
      Provider<FloatingMetricsEntertainmentToolkit>
          floatingMetricsEntertainmentToolkitProvider,
      Provider<FloatingMetricsMenuToolkit> floatingMenuToolkitProvider,
      Provider<FloatingMetricsModalToolkit> floatingMetricsModalToolkitProvider,
      Provider<FloatingMetricsErrorModalToolkit>
          floatingMetricsErrorModalToolkitProvider,
      Provider<FloatingMetricsVolumeToolkit> floatingMetricsVolumeToolkitProvider,
      Provider<FloatingMetricsMessageToolkit> floatingMetricsMessageToolkitProvider,
      Provider<ActiveWorkoutMetricsManager> activeWorkoutMetricsManagerProvider,
      Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider,
      Provider<MetricViewFactory> metricsViewFactoryProvider,
      Provider<HeadphoneBroadcastReceiver> headphoneBroadcastReceiverProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider) {
    return new FloatingMetricsBarService_MembersInjector(
        networkStateManagerProvider,
        floatingMetricsWorkoutToolkitProvider,
        floatingMetricsEntertainmentToolkitProvider,
        floatingMenuToolkitProvider,
        floatingMetricsModalToolkitProvider,
        floatingMetricsErrorModalToolkitProvider,
        floatingMetricsVolumeToolkitProvider,
        floatingMetricsMessageToolkitProvider,
        activeWorkoutMetricsManagerProvider,
        activeWorkoutDataViewModelProvider,
        metricsViewFactoryProvider,
        headphoneBroadcastReceiverProvider,
        headphonesConnectionManagerProvider);
  }

  /**
   * Resolves and assigns the fields one by one in the order shown, querying each provider exactly
   * once per call. If a provider throws, the fields assigned before it keep their new values and
   * the later ones are not touched, so the service can be left partly injected.
   */
  @Override
  public void injectMembers(FloatingMetricsBarService instance) {
    // Nothing in this method reads an assigned field back, so the order of these lines only
    // decides when each provider's get runs.
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
    // The next seven lines set the toolkit fields, from the workout toolkit through the message
    // toolkit, each pairing one provider with its same-named helper.
    injectFloatingMetricsWorkoutToolkit(
        instance, floatingMetricsWorkoutToolkitProvider.get());
    injectFloatingMetricsEntertainmentToolkit(
        instance, floatingMetricsEntertainmentToolkitProvider.get());
    injectFloatingMenuToolkit(instance, floatingMenuToolkitProvider.get());
    injectFloatingMetricsModalToolkit(instance, floatingMetricsModalToolkitProvider.get());
    injectFloatingMetricsErrorModalToolkit(
        instance, floatingMetricsErrorModalToolkitProvider.get());
    injectFloatingMetricsVolumeToolkit(instance, floatingMetricsVolumeToolkitProvider.get());
    injectFloatingMetricsMessageToolkit(
        instance, floatingMetricsMessageToolkitProvider.get());
    injectActiveWorkoutMetricsManager(instance, activeWorkoutMetricsManagerProvider.get());
    injectActiveWorkoutDataViewModel(instance, activeWorkoutDataViewModelProvider.get());
    injectMetricsViewFactory(instance, metricsViewFactoryProvider.get());
    // This injector only assigns the receiver and does no registration, so any registration has to
    // happen in the service after injection.
    injectHeadphoneBroadcastReceiver(instance, headphoneBroadcastReceiverProvider.get());
    injectHeadphonesConnectionManager(instance, headphonesConnectionManagerProvider.get());
  }

  /**
   * Each static helper writes one field with no null check, so a null from a provider is stored as
   * it is; being public and static, the helpers let a single field be set without building the
   * whole injector.
   */
  public static void injectNetworkStateManager(
      FloatingMetricsBarService instance, NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  public static void injectFloatingMetricsWorkoutToolkit(
      FloatingMetricsBarService instance,
      FloatingMetricsWorkoutToolkit floatingMetricsWorkoutToolkit) {
    instance.floatingMetricsWorkoutToolkit = floatingMetricsWorkoutToolkit;
  }

  public static void injectFloatingMetricsEntertainmentToolkit(
      FloatingMetricsBarService instance,
      FloatingMetricsEntertainmentToolkit floatingMetricsEntertainmentToolkit) {
    instance.floatingMetricsEntertainmentToolkit = floatingMetricsEntertainmentToolkit;
  }

  public static void injectFloatingMenuToolkit(
      FloatingMetricsBarService instance, FloatingMetricsMenuToolkit floatingMenuToolkit) {
    // The service field floatingMenuToolkit holds a FloatingMetricsMenuToolkit; the helper, the
    // provider and the field all share that shorter name.
    instance.floatingMenuToolkit = floatingMenuToolkit;
  }

  public static void injectFloatingMetricsModalToolkit(
      FloatingMetricsBarService instance,
      FloatingMetricsModalToolkit floatingMetricsModalToolkit) {
    instance.floatingMetricsModalToolkit = floatingMetricsModalToolkit;
  }

  public static void injectFloatingMetricsErrorModalToolkit(
      FloatingMetricsBarService instance,
      FloatingMetricsErrorModalToolkit floatingMetricsErrorModalToolkit) {
    // The error modal toolkit and the plain modal toolkit are separate fields of different types,
    // so the compiler rejects a value passed to the wrong helper.
    instance.floatingMetricsErrorModalToolkit = floatingMetricsErrorModalToolkit;
  }

  public static void injectFloatingMetricsVolumeToolkit(
      FloatingMetricsBarService instance,
      FloatingMetricsVolumeToolkit floatingMetricsVolumeToolkit) {
    instance.floatingMetricsVolumeToolkit = floatingMetricsVolumeToolkit;
  }

  public static void injectFloatingMetricsMessageToolkit(
      FloatingMetricsBarService instance,
      FloatingMetricsMessageToolkit floatingMetricsMessageToolkit) {
    instance.floatingMetricsMessageToolkit = floatingMetricsMessageToolkit;
  }

  public static void injectActiveWorkoutMetricsManager(
      FloatingMetricsBarService instance,
      ActiveWorkoutMetricsManager activeWorkoutMetricsManager) {
    instance.activeWorkoutMetricsManager = activeWorkoutMetricsManager;
  }

  public static void injectActiveWorkoutDataViewModel(
      FloatingMetricsBarService instance,
      ActiveWorkoutDataViewModel activeWorkoutDataViewModel) {
    // Replaces any view model the service already holds; the previous one is not cleared or closed
    // here.
    instance.activeWorkoutDataViewModel = activeWorkoutDataViewModel;
  }

  public static void injectMetricsViewFactory(FloatingMetricsBarService instance,
      MetricViewFactory metricsViewFactory) {
    // The target field is named metricsViewFactory while its type is MetricViewFactory; renaming
    // either side means updating this helper and injectMembers.
    instance.metricsViewFactory = metricsViewFactory;
  }

  public static void injectHeadphoneBroadcastReceiver(FloatingMetricsBarService instance,
      HeadphoneBroadcastReceiver headphoneBroadcastReceiver) {
    instance.headphoneBroadcastReceiver = headphoneBroadcastReceiver;
  }

  public static void injectHeadphonesConnectionManager(FloatingMetricsBarService instance,
      HeadphonesConnectionManager headphonesConnectionManager) {
    // This is the last assignment in injectMembers, so once this field is set, every other field
    // has already been written by the same call.
    instance.headphonesConnectionManager = headphonesConnectionManager;
  }
}
