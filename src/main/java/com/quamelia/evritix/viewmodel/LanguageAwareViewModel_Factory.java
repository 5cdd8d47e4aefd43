/*
 * Creates LanguageAwareViewModel instances from a LanguageManager, an ApiWrapper and a
 * JrnyContentManager. The three providers are stored at construction and are only queried in
 * get(), in that order, before newInstance builds a new view model from the values.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.language.LanguageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageAwareViewModel_Factory implements Factory<LanguageAwareViewModel> {
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  public LanguageAwareViewModel_Factory(Provider<LanguageManager> languageManagerProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
  }

  @Override
  public LanguageAwareViewModel get() {
    // If a provider throws, the call is aborted, and the providers after it in the argument list
    // are not queried.
    return newInstance(languageManagerProvider.get(), apiWrapperProvider.get(), jrnyContentManagerProvider.get());
  }

  public static LanguageAwareViewModel_Factory create(
      Provider<LanguageManager> languageManagerProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider) {
    return new LanguageAwareViewModel_Factory(languageManagerProvider, apiWrapperProvider, jrnyContentManagerProvider);
  }

  /**
   * Direct construction route that skips the providers; the arguments pass through unchanged to
   * the view model constructor.
   */
  public static LanguageAwareViewModel newInstance(LanguageManager languageManager,
      ApiWrapper apiWrapper, JrnyContentManager jrnyContentManager) {
    return new LanguageAwareViewModel(languageManager, apiWrapper, jrnyContentManager);
  }
}
