/*
 * Builds a JrnyContentManager by gathering twelve dependencies from Providers and passing them to
 * JrnyContentModule's providesJrnyContentManager. The inputs cover session state, guest and
 * non-guest variants of both the recommendations and the workout-contents repositories, and the
 * picker-bar data store. They also include a content-update notifier, a tab configurator factory,
 * access, network state and compatible products. Nothing is resolved when the factory is
 * constructed; get() resolves every Provider in field order and hands the results to the static
 * providesJrnyContentManager, which calls the module and rejects a null result. The manager it
 * yields is in turn an input of the PickerBarManager factory in this package.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.data.configurator.TabContentConfiguratorFactory;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.content.product.CompatibleProductsProvider;
import com.quamelia.evritix.managers.content.recommendations.GuestRecommendationsRepository;
import com.quamelia.evritix.managers.content.recommendations.RecommendationsRepository;
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsStateStore;
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier;
import com.quamelia.evritix.managers.content.workouts.GuestWorkoutContentsRepository;
import com.quamelia.evritix.managers.content.workouts.WorkoutContentsRepository;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesJrnyContentManagerFactory implements Factory<JrnyContentManager> {
  private final JrnyContentModule module;

  /**
   * The SessionStore is also requested by the PickerBarManager and ProductConnectionManager
   * factories; whether they share one instance is decided by the Provider passed in, not here.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Also an input of the guest recommendations repository factory, so the manager can receive the
   * state store both directly and through that repository.
   */
  private final Provider<RecommendationsStateStore> recommendationsStateStoreProvider;

  /**
   * Guest and non-guest recommendation repositories are separate inputs, and get() resolves both
   * on every call; this factory never skips either one.
   */
  private final Provider<GuestRecommendationsRepository> guestRecommendationsRepositoryProvider;

  private final Provider<RecommendationsRepository> recommendationsRepositoryProvider;

  private final Provider<GuestWorkoutContentsRepository> guestWorkoutContentsRepositoryProvider;

  private final Provider<WorkoutContentsRepository> workoutContentsRepositoryProvider;

  /**
   * Typed as the PickerBarDataStore that the PickerBarDataStore factory derives from a
   * MutablePickerBarDataStore. The picker-bar and product-connection managers take the mutable
   * store instead.
   */
  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<ContentUpdateNotifier> contentUpdateNotifierProvider;

  private final Provider<TabContentConfiguratorFactory> tabContentConfiguratorFactoryProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * The field is named compatibleProductsProvider although it wraps a CompatibleProductsProvider;
   * get() calls it once to obtain that object, which the static method names compatibilityManager.
   */
  private final Provider<CompatibleProductsProvider> compatibleProductsProvider;

  public JrnyContentModule_ProvidesJrnyContentManagerFactory(JrnyContentModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<RecommendationsStateStore> recommendationsStateStoreProvider,
      Provider<GuestRecommendationsRepository> guestRecommendationsRepositoryProvider,
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<GuestWorkoutContentsRepository> guestWorkoutContentsRepositoryProvider,
      Provider<WorkoutContentsRepository> workoutContentsRepositoryProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<TabContentConfiguratorFactory> tabContentConfiguratorFactoryProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CompatibleProductsProvider> compatibleProductsProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.recommendationsStateStoreProvider = recommendationsStateStoreProvider;
    this.guestRecommendationsRepositoryProvider = guestRecommendationsRepositoryProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.guestWorkoutContentsRepositoryProvider = guestWorkoutContentsRepositoryProvider;
    this.workoutContentsRepositoryProvider = workoutContentsRepositoryProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.contentUpdateNotifierProvider = contentUpdateNotifierProvider;
    this.tabContentConfiguratorFactoryProvider = tabContentConfiguratorFactoryProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.compatibleProductsProvider = compatibleProductsProvider;
  }

  /**
   * Resolves the twelve Providers left to right, as Java evaluates arguments; if one throws, the
   * rest are not resolved and no manager is built. Each call runs the module method again.
   */
  @Override
  public JrnyContentManager get() {
    return providesJrnyContentManager(module, sessionStoreProvider.get(), recommendationsStateStoreProvider.get(), guestRecommendationsRepositoryProvider.get(), recommendationsRepositoryProvider.get(), guestWorkoutContentsRepositoryProvider.get(), workoutContentsRepositoryProvider.get(), pickerBarDataStoreProvider.get(), contentUpdateNotifierProvider.get(), tabContentConfiguratorFactoryProvider.get(), accessManagerProvider.get(), networkStateManagerProvider.get(), compatibleProductsProvider.get());
  }

  /**
   * Takes the module and the Providers in the same order as the constructor and only forwards
   * them; no Provider is called yet.
   */
  public static JrnyContentModule_ProvidesJrnyContentManagerFactory create(JrnyContentModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<RecommendationsStateStore> recommendationsStateStoreProvider,
      Provider<GuestRecommendationsRepository> guestRecommendationsRepositoryProvider,
      Provider<RecommendationsRepository> recommendationsRepositoryProvider,
      Provider<GuestWorkoutContentsRepository> guestWorkoutContentsRepositoryProvider,
      Provider<WorkoutContentsRepository> workoutContentsRepositoryProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<TabContentConfiguratorFactory> tabContentConfiguratorFactoryProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CompatibleProductsProvider> compatibleProductsProvider) {
    return new JrnyContentModule_ProvidesJrnyContentManagerFactory(module, sessionStoreProvider, recommendationsStateStoreProvider, guestRecommendationsRepositoryProvider, recommendationsRepositoryProvider, guestWorkoutContentsRepositoryProvider, workoutContentsRepositoryProvider, pickerBarDataStoreProvider, contentUpdateNotifierProvider, tabContentConfiguratorFactoryProvider, accessManagerProvider, networkStateManagerProvider, compatibleProductsProvider);
  }

  /**
   * Used by get() and by callers holding already-resolved objects. checkNotNullFromProvides throws
   * a NullPointerException when the module returns null, so a non-null manager is the only
   * successful result.
   */
  public static JrnyContentManager providesJrnyContentManager(JrnyContentModule instance,
      SessionStore sessionStore, RecommendationsStateStore recommendationsStateStore,
      GuestRecommendationsRepository guestRecommendationsRepository,
      RecommendationsRepository recommendationsRepository,
      GuestWorkoutContentsRepository guestWorkoutContentsRepository,
      WorkoutContentsRepository workoutContentsRepository, PickerBarDataStore pickerBarDataStore,
      ContentUpdateNotifier contentUpdateNotifier,
      TabContentConfiguratorFactory tabContentConfiguratorFactory, AccessManager accessManager,
      NetworkStateManager networkStateManager, CompatibleProductsProvider compatibilityManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesJrnyContentManager(sessionStore, recommendationsStateStore, guestRecommendationsRepository, recommendationsRepository, guestWorkoutContentsRepository, workoutContentsRepository, pickerBarDataStore, contentUpdateNotifier, tabContentConfiguratorFactory, accessManager, networkStateManager, compatibilityManager));
  }
}
