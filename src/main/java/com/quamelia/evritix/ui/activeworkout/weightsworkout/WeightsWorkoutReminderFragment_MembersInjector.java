/*
 * Gives a WeightsWorkoutReminderFragment its ViewModelProvider.Factory for Dagger. The stored
 * provider is asked for a value on each injectMembers call, and injectViewModelFactory writes that
 * value into the fragment.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightsWorkoutReminderFragment_MembersInjector implements MembersInjector<WeightsWorkoutReminderFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public WeightsWorkoutReminderFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<WeightsWorkoutReminderFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new WeightsWorkoutReminderFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(WeightsWorkoutReminderFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Sets the field directly from outside the fragment, which requires viewModelFactory to be
     * non-private and non-final; passing a null instance throws NullPointerException.
     */
    public static void injectViewModelFactory(
            WeightsWorkoutReminderFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
