/*
 * Fills a WeightsWorkoutFragment's injected fields for Dagger from three stored providers. Each
 * injectMembers call takes one value from every provider. The volume-mix manager and build
 * utilities are handed to BaseWorkoutFragment_MembersInjector, which sets the fields declared on
 * the base workout fragment. The view-model factory is set here through injectViewModelFactory.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout;

import androidx.lifecycle.ViewModelProvider;

import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment_MembersInjector;
import com.quamelia.evritix.util.BuildUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightsWorkoutFragment_MembersInjector implements MembersInjector<WeightsWorkoutFragment> {
    private final Provider<VolumeMixManager> volumeMixManagerProvider;

    private final Provider<BuildUtils> buildUtilsProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public WeightsWorkoutFragment_MembersInjector(
            Provider<VolumeMixManager> volumeMixManagerProvider,
            Provider<BuildUtils> buildUtilsProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.volumeMixManagerProvider = volumeMixManagerProvider;
        this.buildUtilsProvider = buildUtilsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<WeightsWorkoutFragment> create(
            Provider<VolumeMixManager> volumeMixManagerProvider,
            Provider<BuildUtils> buildUtilsProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new WeightsWorkoutFragment_MembersInjector(
            volumeMixManagerProvider, buildUtilsProvider, viewModelFactoryProvider);
    }

    /**
     * Unlike the treadmill fragment's injector, this one sets no presenter. The two base-class
     * setters run first and the fragment's own field last, with one get() on each provider per
     * call.
     */
    @Override
    public void injectMembers(WeightsWorkoutFragment instance) {
        BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, volumeMixManagerProvider.get());
        BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, buildUtilsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly, so viewModelFactory must remain non-private and non-final.
     */
    public static void injectViewModelFactory(WeightsWorkoutFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
