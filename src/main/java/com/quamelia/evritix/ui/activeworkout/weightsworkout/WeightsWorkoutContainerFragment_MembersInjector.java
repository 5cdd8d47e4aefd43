/*
 * Supplies a WeightsWorkoutContainerFragment with its ViewModelProvider.Factory for Dagger. The
 * provider passed to the constructor or to create is stored, and each injectMembers call takes one
 * value from it and assigns it through injectViewModelFactory.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightsWorkoutContainerFragment_MembersInjector implements MembersInjector<WeightsWorkoutContainerFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public WeightsWorkoutContainerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<WeightsWorkoutContainerFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new WeightsWorkoutContainerFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(WeightsWorkoutContainerFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, so viewModelFactory must stay non-private and non-final in the
     * fragment; a null instance throws NullPointerException.
     */
    public static void injectViewModelFactory(
            WeightsWorkoutContainerFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
