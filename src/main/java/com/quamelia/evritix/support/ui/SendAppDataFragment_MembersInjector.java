/*
 * Fills the view-model factory field of a SendAppDataFragment from a Provider, either through
 * injectMembers or by calling the static setter directly with a value already in hand.
 */
package com.quamelia.evritix.support.ui;

import com.quamelia.evritix.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendAppDataFragment_MembersInjector implements MembersInjector<SendAppDataFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public SendAppDataFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SendAppDataFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new SendAppDataFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SendAppDataFragment instance) {
        // The provider is asked again on every injection, so whether two fragments share one
        // factory depends on how that Provider is bound.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(SendAppDataFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
