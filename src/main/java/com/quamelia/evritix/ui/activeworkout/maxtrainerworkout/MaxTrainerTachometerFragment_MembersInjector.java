/*
 * Fills a MaxTrainerTachometerFragment's inherited volume manager and build utilities, plus its
 * own presenter and ViewModelProvider.Factory, from four Providers. The constructor and create
 * only keep the providers. injectMembers resolves each one and writes the fields, and it hands the
 * two inherited ones to the base fragment injector's static methods, so those fields are set in
 * one place for both injectors.
 */
package com.quamelia.evritix.ui.activeworkout.maxtrainerworkout;

import androidx.lifecycle.ViewModelProvider;

import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment_MembersInjector;
import com.quamelia.evritix.util.BuildUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaxTrainerTachometerFragment_MembersInjector implements MembersInjector<MaxTrainerTachometerFragment> {
    private final Provider<VolumeMixManager> volumeMixManagerProvider;

    private final Provider<BuildUtils> buildUtilsProvider;

    private final Provider<MaxTrainerTachometerContract.Presenter> presenterProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MaxTrainerTachometerFragment_MembersInjector(Provider<VolumeMixManager> volumeMixManagerProvider, Provider<BuildUtils> buildUtilsProvider, Provider<MaxTrainerTachometerContract.Presenter> presenterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.volumeMixManagerProvider = volumeMixManagerProvider;
        this.buildUtilsProvider = buildUtilsProvider;
        this.presenterProvider = presenterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<MaxTrainerTachometerFragment> create(Provider<VolumeMixManager> volumeMixManagerProvider, Provider<BuildUtils> buildUtilsProvider, Provider<MaxTrainerTachometerContract.Presenter> presenterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new MaxTrainerTachometerFragment_MembersInjector(volumeMixManagerProvider, buildUtilsProvider, presenterProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(MaxTrainerTachometerFragment instance) {
        // The base-class fields go first, then the presenter, then the factory. Every call reads
        // each provider again, so sharing between fragments follows the Provider's own binding.
        BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, volumeMixManagerProvider.get());
        BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, buildUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, so the presenter field must remain reachable from this package.
     * The stored type is the contract, not a concrete presenter.
     */
    public static void injectPresenter(MaxTrainerTachometerFragment instance, MaxTrainerTachometerContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Same direct assignment. The stored ViewModelProvider.Factory is the object the AndroidX
     * ViewModelProvider calls to create view models.
     */
    public static void injectViewModelFactory(MaxTrainerTachometerFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
