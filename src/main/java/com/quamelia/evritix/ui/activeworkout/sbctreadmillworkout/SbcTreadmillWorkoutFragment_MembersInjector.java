/*
 * Populates the dependency fields of an SbcTreadmillWorkoutFragment for Dagger. The injector holds
 * four providers, and each injectMembers call takes one value from each provider and writes it
 * into the fragment. The volume-mix manager and build utilities go through
 * BaseWorkoutFragment_MembersInjector, which sets the base-class fields. The presenter and the
 * view-model factory are set by this class's own static setters. The constructor or create must
 * run first so that the providers are in place.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout;

import androidx.lifecycle.ViewModelProvider;

import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment_MembersInjector;
import com.quamelia.evritix.util.BuildUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SbcTreadmillWorkoutFragment_MembersInjector implements MembersInjector<SbcTreadmillWorkoutFragment> {
    private final Provider<VolumeMixManager> volumeMixManagerProvider;

    private final Provider<BuildUtils> buildUtilsProvider;

    private final Provider<SbcTreadmillWorkoutContract.Presenter> presenterProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SbcTreadmillWorkoutFragment_MembersInjector(
            Provider<VolumeMixManager> volumeMixManagerProvider,
            Provider<BuildUtils> buildUtilsProvider,
            Provider<SbcTreadmillWorkoutContract.Presenter> presenterProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.volumeMixManagerProvider = volumeMixManagerProvider;
        this.buildUtilsProvider = buildUtilsProvider;
        this.presenterProvider = presenterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SbcTreadmillWorkoutFragment> create(
            Provider<VolumeMixManager> volumeMixManagerProvider,
            Provider<BuildUtils> buildUtilsProvider,
            Provider<SbcTreadmillWorkoutContract.Presenter> presenterProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new SbcTreadmillWorkoutFragment_MembersInjector(
            volumeMixManagerProvider, buildUtilsProvider, presenterProvider, viewModelFactoryProvider);
    }

    /**
     * Calls get() on every provider on each injection, so each provider decides whether the
     * fragment gets a shared object or a new one. Base-class fields are written before the
     * subclass's own fields.
     */
    @Override
    public void injectMembers(SbcTreadmillWorkoutFragment instance) {
        BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, volumeMixManagerProvider.get());
        BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, buildUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly from another class, so presenter must stay non-private and
     * non-final in the fragment; a null instance throws NullPointerException.
     */
    public static void injectPresenter(SbcTreadmillWorkoutFragment instance, SbcTreadmillWorkoutContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectViewModelFactory(SbcTreadmillWorkoutFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
