/*
 * Produces CreateProfileStepOneViewModel objects for Dagger from seven providers: email, password
 * and name validators, HalManager, SessionStore, InteractionListenerManager and JrnyEventTracker.
 * The providers are captured once at construction. Later, get() asks each of them for a value and
 * passes the seven results to newInstance, which calls the view model constructor in the same
 * order.
 */
package com.quamelia.evritix.viewmodel.create;

import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.util.validator.EmailValidator;
import com.quamelia.evritix.util.validator.NameValidator;
import com.quamelia.evritix.util.validator.PasswordValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Every field is final and assigned only in the constructor, so one factory can be shared and
 * asked for new view models any number of times.
 */
public final class CreateProfileStepOneViewModel_Factory implements Factory<CreateProfileStepOneViewModel> {
    private final Provider<EmailValidator> emailValidatorProvider;
    private final Provider<PasswordValidator> passwordValidatorProvider;
    private final Provider<NameValidator> nameValidatorProvider;
    private final Provider<HalManager> halManagerProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<InteractionListenerManager> interactionListenerManagerProvider;
    private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

    /**
     * No provider is invoked here; resolution waits until get(), and a null provider is not
     * rejected until that point.
     */
    public CreateProfileStepOneViewModel_Factory(Provider<EmailValidator> emailValidatorProvider,
                                                 Provider<PasswordValidator> passwordValidatorProvider,
                                                 Provider<NameValidator> nameValidatorProvider,
                                                 Provider<HalManager> halManagerProvider,
                                                 Provider<SessionStore> sessionStoreProvider,
                                                 Provider<InteractionListenerManager> interactionListenerManagerProvider,
                                                 Provider<JrnyEventTracker> jrnyEventTrackerProvider) {
        this.emailValidatorProvider = emailValidatorProvider;
        this.passwordValidatorProvider = passwordValidatorProvider;
        this.nameValidatorProvider = nameValidatorProvider;
        this.halManagerProvider = halManagerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.interactionListenerManagerProvider = interactionListenerManagerProvider;
        this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    }

    @Override
    public CreateProfileStepOneViewModel get() {
        // Provider calls run in argument order, email validator first and event tracker last; an
        // exception from any provider ends the call before the view model is constructed.
        return newInstance(
                emailValidatorProvider.get()
                , passwordValidatorProvider.get()
                , nameValidatorProvider.get()
                , halManagerProvider.get()
                , sessionStoreProvider.get()
                , interactionListenerManagerProvider.get()
                , jrnyEventTrackerProvider.get()
        );
    }

    /**
     * Static twin of the constructor that forwards all seven providers unchanged.
     */
    public static CreateProfileStepOneViewModel_Factory create(Provider<EmailValidator> emailValidatorProvider,
                                                               Provider<PasswordValidator> passwordValidatorProvider,
                                                               Provider<NameValidator> nameValidatorProvider,
                                                               Provider<HalManager> halManagerProvider,
                                                               Provider<SessionStore> sessionStoreProvider,
                                                               Provider<InteractionListenerManager> interactionListenerManagerProvider,
                                                               Provider<JrnyEventTracker> jrnyEventTrackerProvider
    ) {
        return new CreateProfileStepOneViewModel_Factory(
                emailValidatorProvider,
                passwordValidatorProvider,
                nameValidatorProvider,
                halManagerProvider,
                sessionStoreProvider,
                interactionListenerManagerProvider,
                jrnyEventTrackerProvider
        );
    }

    /**
     * Accepts already-resolved values, so a caller can build the view model from chosen instances
     * with no providers.
     */
    public static CreateProfileStepOneViewModel newInstance(EmailValidator emailValidator,
                                                            PasswordValidator passwordValidator,
                                                            NameValidator nameValidator,
                                                            HalManager halManager,
                                                            SessionStore sessionStore,
                                                            InteractionListenerManager interactionListenerManager,
                                                            JrnyEventTracker jrnyEventTracker
    ) {
        // All seven parameter types differ, so an argument placed in the wrong slot here is a
        // compile error, not a silent miswire.
        return new CreateProfileStepOneViewModel(
                emailValidator,
                passwordValidator,
                nameValidator,
                halManager,
                sessionStore,
                interactionListenerManager,
                jrnyEventTracker
        );
    }
}
