/*
 * Returns a SharedFileManager by calling AppModule's method, which takes no arguments, and fails
 * with a NullPointerException if that method returns null.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.SharedFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSharedFileManagerFactory implements Factory<SharedFileManager> {
  private final AppModule module;

  public AppModule_ProvidesSharedFileManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedFileManager get() {
    // Each call goes back to the module, since this factory stores nothing but the module
    // reference.
    return providesSharedFileManager(module);
  }

  public static AppModule_ProvidesSharedFileManagerFactory create(AppModule module) {
    return new AppModule_ProvidesSharedFileManagerFactory(module);
  }

  public static SharedFileManager providesSharedFileManager(AppModule instance) {
    // Rejects a null from the module, so callers can rely on a non-null manager.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedFileManager());
  }
}
