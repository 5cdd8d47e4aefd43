/*
 * Creates EntryEventsViewModel objects, which need no dependencies, through one shared, stateless
 * factory.
 */
package com.quamelia.evritix.viewmodel;

import dagger.internal.Factory;

public final class EntryEventsViewModel_Factory implements Factory<EntryEventsViewModel> {
  @Override
  public EntryEventsViewModel get() {
    return newInstance();
  }

  public static EntryEventsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntryEventsViewModel newInstance() {
    return new EntryEventsViewModel();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on the first create() call, and class initialization
   * keeps it thread-safe.
   */
  private static final class InstanceHolder {
    private static final EntryEventsViewModel_Factory INSTANCE = new EntryEventsViewModel_Factory();
  }
}
