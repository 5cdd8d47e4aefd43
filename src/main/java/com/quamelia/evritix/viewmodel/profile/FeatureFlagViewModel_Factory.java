/*
 * Builds FeatureFlagViewModel instances for Dagger from a Context provider and a
 * FirebaseConfigRepository provider. Both providers are fixed at construction. get asks each once
 * per call, and newInstance passes the two results, Context first, to the view model constructor.
 */
package com.quamelia.evritix.viewmodel.profile;

import android.content.Context;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagViewModel_Factory implements Factory<FeatureFlagViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  public FeatureFlagViewModel_Factory(Provider<Context> contextProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  /**
   * Returns a new view model on every call. The Context is obtained before the repository, and a
   * failure in the Context provider stops the call before the repository is requested.
   */
  @Override
  public FeatureFlagViewModel get() {
    return newInstance(contextProvider.get(), firebaseConfigRepositoryProvider.get());
  }

  public static FeatureFlagViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider) {
    return new FeatureFlagViewModel_Factory(contextProvider, firebaseConfigRepositoryProvider);
  }

  public static FeatureFlagViewModel newInstance(Context context,
      FirebaseConfigRepository firebaseConfigRepository) {
    return new FeatureFlagViewModel(context, firebaseConfigRepository);
  }
}
