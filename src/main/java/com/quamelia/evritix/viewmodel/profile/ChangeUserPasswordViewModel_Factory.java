/*
 * Builds a ChangeUserPasswordViewModel for Dagger from five providers: session service, analytics
 * manager, generic error utility, password validator and build utilities. The providers are stored
 * in final fields by create or the constructor. get resolves them into objects, and newInstance is
 * the single call to the view model constructor. Objects flow in one fixed order, from the
 * providers through get and newInstance into the constructor, and that order is the same in every
 * member.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.util.errors.GenericErrorUtil;
import com.quamelia.evritix.util.validator.PasswordValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserPasswordViewModel_Factory implements Factory<ChangeUserPasswordViewModel> {
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public ChangeUserPasswordViewModel_Factory(
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  /**
   * Every call produces a new view model. The providers are asked strictly in argument order,
   * session service through build utilities. If one throws, the providers after it are skipped and
   * nothing is constructed.
   */
  @Override
  public ChangeUserPasswordViewModel get() {
    return newInstance(userSessionServiceProvider.get(), legacyAnalyticsMgrProvider.get(), genericErrorUtilProvider.get(), passwordValidatorProvider.get(), buildUtilsProvider.get());
  }

  public static ChangeUserPasswordViewModel_Factory create(
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new ChangeUserPasswordViewModel_Factory(userSessionServiceProvider, legacyAnalyticsMgrProvider, genericErrorUtilProvider, passwordValidatorProvider, buildUtilsProvider);
  }

  /**
   * Builds the view model straight from ready objects. The parameters map by position onto the
   * constructor. Because the five types all differ, a mismatched order fails to compile rather
   * than silently swapping dependencies.
   */
  public static ChangeUserPasswordViewModel newInstance(UserSessionService userSessionService,
      LegacyAnalyticsMgr legacyAnalyticsMgr, GenericErrorUtil genericErrorUtil,
      PasswordValidator passwordValidator, BuildUtils buildUtils) {
    return new ChangeUserPasswordViewModel(userSessionService, legacyAnalyticsMgr, genericErrorUtil, passwordValidator, buildUtils);
  }
}
