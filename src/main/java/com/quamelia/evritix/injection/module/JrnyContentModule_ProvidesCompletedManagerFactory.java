/*
 * Supplies CompletedManager instances to Dagger. Each get() resolves a JrnyContentManager and
 * passes it to JrnyContentModule.providesCompletedManager, then rejects a null result. No value is
 * cached here, so every get() runs the module method again.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.sub.CompletedManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesCompletedManagerFactory implements Factory<CompletedManager> {
  private final JrnyContentModule module;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  public JrnyContentModule_ProvidesCompletedManagerFactory(JrnyContentModule module,
      Provider<JrnyContentManager> jrnyContentManagerProvider) {
    this.module = module;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
  }

  /**
   * Makes one jrnyContentManagerProvider.get() call and one module call per invocation.
   */
  @Override
  public CompletedManager get() {
    return providesCompletedManager(module, jrnyContentManagerProvider.get());
  }

  public static JrnyContentModule_ProvidesCompletedManagerFactory create(JrnyContentModule module,
      Provider<JrnyContentManager> jrnyContentManagerProvider) {
    return new JrnyContentModule_ProvidesCompletedManagerFactory(module, jrnyContentManagerProvider);
  }

  /**
   * For callers holding a JrnyContentManager. A null module return raises NullPointerException
   * instead of being passed on.
   */
  public static CompletedManager providesCompletedManager(JrnyContentModule instance,
      JrnyContentManager jrnyContentManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesCompletedManager(jrnyContentManager));
  }
}
