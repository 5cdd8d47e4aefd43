/*
 * Supplies a HalPresenter by resolving a HalManager from its provider on each get call and passing
 * it to the module's providesHalPresenter. The static providesHalPresenter throws a
 * NullPointerException if the module returns null. This class caches nothing, so reuse depends on
 * the surrounding scope.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.ui.presenter.HalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesHalPresenterFactory implements Factory<HalPresenter> {
  private final PresenterModule module;

  private final Provider<HalManager> halManagerProvider;

  public PresenterModule_ProvidesHalPresenterFactory(
      PresenterModule module, Provider<HalManager> halManagerProvider) {
    this.module = module;
    this.halManagerProvider = halManagerProvider;
  }

  @Override
  public HalPresenter get() {
    // The HalManager is fetched fresh from its provider on every call.
    return providesHalPresenter(module, halManagerProvider.get());
  }

  public static PresenterModule_ProvidesHalPresenterFactory create(
      PresenterModule module, Provider<HalManager> halManagerProvider) {
    return new PresenterModule_ProvidesHalPresenterFactory(module, halManagerProvider);
  }

  public static HalPresenter providesHalPresenter(PresenterModule instance, HalManager halManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesHalPresenter(halManager));
  }
}
