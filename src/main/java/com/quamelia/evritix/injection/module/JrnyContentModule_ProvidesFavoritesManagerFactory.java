/*
 * Supplies FavoritesManager instances to Dagger. Each get() resolves a JrnyContentManager, hands
 * it to JrnyContentModule.providesFavoritesManager, and returns the result only if it is non-null.
 * The factory stores no result, so repeated get() calls run the module method each time.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.sub.FavoritesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesFavoritesManagerFactory implements Factory<FavoritesManager> {
  private final JrnyContentModule module;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  public JrnyContentModule_ProvidesFavoritesManagerFactory(JrnyContentModule module,
      Provider<JrnyContentManager> jrnyContentManagerProvider) {
    this.module = module;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
  }

  /**
   * Makes one jrnyContentManagerProvider.get() call followed by one module call.
   */
  @Override
  public FavoritesManager get() {
    return providesFavoritesManager(module, jrnyContentManagerProvider.get());
  }

  public static JrnyContentModule_ProvidesFavoritesManagerFactory create(JrnyContentModule module,
      Provider<JrnyContentManager> jrnyContentManagerProvider) {
    return new JrnyContentModule_ProvidesFavoritesManagerFactory(module, jrnyContentManagerProvider);
  }

  /**
   * Takes an already resolved JrnyContentManager. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static FavoritesManager providesFavoritesManager(JrnyContentModule instance,
      JrnyContentManager jrnyContentManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesFavoritesManager(jrnyContentManager));
  }
}
