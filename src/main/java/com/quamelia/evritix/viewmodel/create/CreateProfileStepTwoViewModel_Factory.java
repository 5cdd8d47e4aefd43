/*
 * Creates CreateProfileStepTwoViewModel instances for Dagger from eleven providers: a Context,
 * HalManager, weight validation, user session and session store, the API wrapper, user-detail and
 * validation-user managers, interaction listeners, event tracking and settings. The constructor or
 * create records the providers. Each get() resolves all eleven and passes them to newInstance, the
 * one place that invokes the view model's constructor. The constructor, create, get(), newInstance
 * and the view model constructor share one parameter order, so adding or removing a dependency
 * means editing all five.
 */
package com.quamelia.evritix.viewmodel.create;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.user.UserDetailsManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.userdetails.ValidationUserManager;
import com.quamelia.evritix.util.validator.WeightValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * With only final fields set once, the factory has no state that changes between get() calls, and
 * each call returns a separate view model.
 */
public final class CreateProfileStepTwoViewModel_Factory implements Factory<CreateProfileStepTwoViewModel> {
    /**
     * The Context is obtained through this provider at each get() and passed first; the provider
     * decides which Context comes back.
     */
    private final Provider<Context> contextProvider;
    private final Provider<HalManager> halManagerProvider;
    private final Provider<WeightValidator> weightValidatorProvider;
    /**
     * UserSessionService and SessionStore are separate dependencies with their own providers, and
     * both reach the view model, as the fourth and fifth arguments.
     */
    private final Provider<UserSessionService> userSessionServiceProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<ApiWrapper> apiWrapperProvider;
    private final Provider<UserDetailsManager> userDetailsManagerProvider;
    private final Provider<ValidationUserManager> validationUserManagerProvider;
    private final Provider<InteractionListenerManager> interactionListenerManagerProvider;
    private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;
    private final Provider<SettingsManager> settingsManagerProvider;

    /**
     * Only assigns fields; nothing is resolved or validated, so a null provider fails with
     * NullPointerException only once get() dereferences it.
     */
    public CreateProfileStepTwoViewModel_Factory(Provider<Context> contextProvider,
                                                 Provider<HalManager> halManagerProvider,
                                                 Provider<WeightValidator> weightValidatorProvider,
                                                 Provider<UserSessionService> userSessionServiceProvider,
                                                 Provider<SessionStore> sessionStoreProvider,
                                                 Provider<ApiWrapper> apiWrapperProvider,
                                                 Provider<UserDetailsManager> userDetailsManagerProvider,
                                                 Provider<ValidationUserManager> validationUserManagerProvider,
                                                 Provider<InteractionListenerManager> interactionListenerManagerProvider,
                                                 Provider<JrnyEventTracker> jrnyEventTrackerProvider,
                                                 Provider<SettingsManager> settingsManagerProvider) {
        this.contextProvider = contextProvider;
        this.halManagerProvider = halManagerProvider;
        this.weightValidatorProvider = weightValidatorProvider;
        this.userSessionServiceProvider = userSessionServiceProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.apiWrapperProvider = apiWrapperProvider;
        this.userDetailsManagerProvider = userDetailsManagerProvider;
        this.validationUserManagerProvider = validationUserManagerProvider;
        this.interactionListenerManagerProvider = interactionListenerManagerProvider;
        this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public CreateProfileStepTwoViewModel get() {
        // Provider calls run left to right, Context first and SettingsManager last; if any throws,
        // later providers are skipped and no view model is created.
        return newInstance(
                contextProvider.get()
                , halManagerProvider.get()
                , weightValidatorProvider.get()
                , userSessionServiceProvider.get()
                , sessionStoreProvider.get()
                , apiWrapperProvider.get()
                , userDetailsManagerProvider.get()
                , validationUserManagerProvider.get()
                , interactionListenerManagerProvider.get()
                , jrnyEventTrackerProvider.get()
                , settingsManagerProvider.get()
        );
    }

    /**
     * Forwards unchanged to the constructor, adding no checks.
     */
    public static CreateProfileStepTwoViewModel_Factory create(Provider<Context> contextProvider,
                                                               Provider<HalManager> halManagerProvider,
                                                               Provider<WeightValidator> weightValidatorProvider,
                                                               Provider<UserSessionService> userSessionServiceProvider,
                                                               Provider<SessionStore> sessionStoreProvider,
                                                               Provider<ApiWrapper> apiWrapperProvider,
                                                               Provider<UserDetailsManager> userDetailsManagerProvider,
                                                               Provider<ValidationUserManager> validationUserManagerProvider,
                                                               Provider<InteractionListenerManager> interactionListenerManagerProvider,
                                                               Provider<JrnyEventTracker> jrnyEventTrackerProvider,
                                                               Provider<SettingsManager> settingsManagerProvider) {
        return new CreateProfileStepTwoViewModel_Factory(
                contextProvider,
                halManagerProvider,
                weightValidatorProvider,
                userSessionServiceProvider,
                sessionStoreProvider,
                apiWrapperProvider,
                userDetailsManagerProvider,
                validationUserManagerProvider,
                interactionListenerManagerProvider,
                jrnyEventTrackerProvider,
                settingsManagerProvider
        );
    }

    /**
     * Takes finished dependencies instead of providers, so the view model can be built without any
     * factory instance.
     */
    public static CreateProfileStepTwoViewModel newInstance(Context context,
                                                            HalManager halManager,
                                                            WeightValidator weightValidator,
                                                            UserSessionService userSessionService,
                                                            SessionStore sessionStore,
                                                            ApiWrapper apiWrapper,
                                                            UserDetailsManager userDetailsManager,
                                                            ValidationUserManager validationUserManager,
                                                            InteractionListenerManager interactionListenerManager,
                                                            JrnyEventTracker jrnyEventTracker,
                                                            SettingsManager settingsManager) {
        // Argument order must match the CreateProfileStepTwoViewModel constructor exactly; because
        // all eleven types differ, the compiler flags any misplaced argument.
        return new CreateProfileStepTwoViewModel(
                context,
                halManager,
                weightValidator,
                userSessionService,
                sessionStore,
                apiWrapper,
                userDetailsManager,
                validationUserManager,
                interactionListenerManager,
                jrnyEventTracker,
                settingsManager
        );
    }
}
