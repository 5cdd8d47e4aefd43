package com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only viewModelFactory on WeightsOnboardingContainerFragment, from a single provider.
 */
public final class WeightsOnboardingContainerFragment_MembersInjector implements MembersInjector<WeightsOnboardingContainerFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public WeightsOnboardingContainerFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<WeightsOnboardingContainerFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new WeightsOnboardingContainerFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(WeightsOnboardingContainerFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Static so other injectors can reuse it. This is a direct assignment, so the field must not
     * be private.
     */
    public static void injectViewModelFactory(
            WeightsOnboardingContainerFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
