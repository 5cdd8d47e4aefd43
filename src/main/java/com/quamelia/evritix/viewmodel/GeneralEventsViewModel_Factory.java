/*
 * Creates GeneralEventsViewModel objects, which take no dependencies, through one shared,
 * stateless factory.
 */
package com.quamelia.evritix.viewmodel;

import dagger.internal.Factory;

public final class GeneralEventsViewModel_Factory implements Factory<GeneralEventsViewModel> {
  @Override
  public GeneralEventsViewModel get() {
    return newInstance();
  }

  public static GeneralEventsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeneralEventsViewModel newInstance() {
    return new GeneralEventsViewModel();
  }

  /**
   * Lazy holder: INSTANCE is built on first access from create(), and class initialization ensures
   * only one is made.
   */
  private static final class InstanceHolder {
    private static final GeneralEventsViewModel_Factory INSTANCE = new GeneralEventsViewModel_Factory();
  }
}
