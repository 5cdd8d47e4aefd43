/*
 * Sets the ViewModelProvider.Factory on a WeightsOnboardingWelcomeFragment for Dagger. The
 * provider is kept from the constructor or create, and each injectMembers call takes one value
 * from it and hands it to injectViewModelFactory.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightsOnboardingWelcomeFragment_MembersInjector implements MembersInjector<WeightsOnboardingWelcomeFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public WeightsOnboardingWelcomeFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<WeightsOnboardingWelcomeFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new WeightsOnboardingWelcomeFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(WeightsOnboardingWelcomeFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the fragment's field directly, so viewModelFactory has to be non-private and
     * non-final; a null instance throws NullPointerException.
     */
    public static void injectViewModelFactory(
            WeightsOnboardingWelcomeFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
