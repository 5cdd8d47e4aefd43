/*
 * Builds a ValidationUserManager for injection from three inputs: a EulaTermsInspector, a
 * UserDetailsInspection and a BiometricTermsInspector, passed to UserDetailsModule's
 * provideValidationUserManager. The factory stores the module and one Provider per input and
 * resolves them only when get is called. The UserDetailsInspection may itself come from
 * UserDetailsModule_ProvideUserDetailsInspectionFactory, which makes one from a
 * UserDetailsManager. The module result is null-checked before it is returned.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.userdetails.UserDetailsInspection;
import com.quamelia.evritix.userdetails.ValidationUserManager;
import com.quamelia.evritix.util.BiometricTermsInspector;
import com.quamelia.evritix.util.EulaTermsInspector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetailsModule_ProvideValidationUserManagerFactory implements Factory<ValidationUserManager> {
  private final UserDetailsModule module;

  private final Provider<EulaTermsInspector> eulaTermsInspectorProvider;

  /**
   * Same type that UserDetailsModule_ProvideUserDetailsInspectionFactory supplies; resolving it
   * here can in turn pull a UserDetailsManager.
   */
  private final Provider<UserDetailsInspection> userDetailsInspectionProvider;

  private final Provider<BiometricTermsInspector> biometricTermsInspectorProvider;

  public UserDetailsModule_ProvideValidationUserManagerFactory(UserDetailsModule module,
      Provider<EulaTermsInspector> eulaTermsInspectorProvider,
      Provider<UserDetailsInspection> userDetailsInspectionProvider,
      Provider<BiometricTermsInspector> biometricTermsInspectorProvider) {
    this.module = module;
    this.eulaTermsInspectorProvider = eulaTermsInspectorProvider;
    this.userDetailsInspectionProvider = userDetailsInspectionProvider;
    this.biometricTermsInspectorProvider = biometricTermsInspectorProvider;
  }

  @Override
  public ValidationUserManager get() {
    // Providers are read in the order the parameters are listed: EULA inspector, then user details
    // inspection, then biometric inspector. If one of them throws, the later ones are not
    // requested and the module method does not run.
    return provideValidationUserManager(module, eulaTermsInspectorProvider.get(), userDetailsInspectionProvider.get(), biometricTermsInspectorProvider.get());
  }

  public static UserDetailsModule_ProvideValidationUserManagerFactory create(
      UserDetailsModule module, Provider<EulaTermsInspector> eulaTermsInspectorProvider,
      Provider<UserDetailsInspection> userDetailsInspectionProvider,
      Provider<BiometricTermsInspector> biometricTermsInspectorProvider) {
    // Returns a new factory on every call; parameter order must match the constructor's, since
    // three different Provider types are passed positionally.
    return new UserDetailsModule_ProvideValidationUserManagerFactory(module, eulaTermsInspectorProvider, userDetailsInspectionProvider, biometricTermsInspectorProvider);
  }

  public static ValidationUserManager provideValidationUserManager(UserDetailsModule instance,
      EulaTermsInspector eulaTermsInspector, UserDetailsInspection userDetailsInspection,
      BiometricTermsInspector biometricTermsInspector) {
    // A null from the module method raises a NullPointerException here, so a ValidationUserManager
    // handed out by this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideValidationUserManager(eulaTermsInspector, userDetailsInspection, biometricTermsInspector));
  }
}
