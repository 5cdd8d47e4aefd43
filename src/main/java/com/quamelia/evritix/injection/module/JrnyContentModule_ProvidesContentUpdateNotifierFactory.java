/*
 * Supplies ContentUpdateNotifier instances to Dagger by calling
 * JrnyContentModule.providesContentUpdateNotifier, which takes no dependencies. The result must be
 * non-null, and nothing is cached.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JrnyContentModule_ProvidesContentUpdateNotifierFactory implements Factory<ContentUpdateNotifier> {
  private final JrnyContentModule module;

  public JrnyContentModule_ProvidesContentUpdateNotifierFactory(JrnyContentModule module) {
    this.module = module;
  }

  /**
   * No Providers are involved, so the only work is the module call and its null check.
   */
  @Override
  public ContentUpdateNotifier get() {
    return providesContentUpdateNotifier(module);
  }

  public static JrnyContentModule_ProvidesContentUpdateNotifierFactory create(
      JrnyContentModule module) {
    return new JrnyContentModule_ProvidesContentUpdateNotifierFactory(module);
  }

  /**
   * A null module return throws NullPointerException.
   */
  public static ContentUpdateNotifier providesContentUpdateNotifier(JrnyContentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesContentUpdateNotifier());
  }
}
