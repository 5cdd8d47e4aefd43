/*
 * Supplies EulaTermsInspector instances by passing an EulaManager to
 * EulaModule.provideEulaTermsInspectorImpl. The EulaManager provider is queried on every get()
 * rather than at construction, and the static helper null-checks the module's result before
 * returning it. The factory stores no inspector.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.EulaManager;
import com.quamelia.evritix.util.EulaTermsInspector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EulaModule_ProvideEulaTermsInspectorImplFactory
    implements Factory<EulaTermsInspector> {
  private final EulaModule module;

  private final Provider<EulaManager> eulaManagerProvider;

  public EulaModule_ProvideEulaTermsInspectorImplFactory(EulaModule module,
      Provider<EulaManager> eulaManagerProvider) {
    this.module = module;
    this.eulaManagerProvider = eulaManagerProvider;
  }

  @Override
  public EulaTermsInspector get() {
    // Whether consecutive calls share one EulaManager depends only on the provider passed in, not
    // on this class.
    return provideEulaTermsInspectorImpl(module, eulaManagerProvider.get());
  }

  public static EulaModule_ProvideEulaTermsInspectorImplFactory create(EulaModule module,
      Provider<EulaManager> eulaManagerProvider) {
    return new EulaModule_ProvideEulaTermsInspectorImplFactory(module, eulaManagerProvider);
  }

  public static EulaTermsInspector provideEulaTermsInspectorImpl(EulaModule instance,
      EulaManager eulaManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideEulaTermsInspectorImpl(eulaManager));
  }
}
