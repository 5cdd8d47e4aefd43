/*
 * Fills a CBikeWorkoutFragment's dependencies: the volume manager and build utilities it inherits
 * from BaseWorkoutFragment, plus its own presenter and ViewModelProvider.Factory. The inherited
 * fields are set through the base fragment injector's static methods rather than through copies
 * here, so a change to how the base fields are injected carries over. The create method and the
 * constructor only store the four Providers, and nothing is resolved until injectMembers runs.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout;

import androidx.lifecycle.ViewModelProvider;

import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment_MembersInjector;
import com.quamelia.evritix.util.BuildUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CBikeWorkoutFragment_MembersInjector implements MembersInjector<CBikeWorkoutFragment> {
    private final Provider<VolumeMixManager> volumeMixManagerProvider;

    private final Provider<BuildUtils> buildUtilsProvider;

    private final Provider<CBikeWorkoutContract.Presenter> presenterProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CBikeWorkoutFragment_MembersInjector(Provider<VolumeMixManager> volumeMixManagerProvider, Provider<BuildUtils> buildUtilsProvider, Provider<CBikeWorkoutContract.Presenter> presenterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.volumeMixManagerProvider = volumeMixManagerProvider;
        this.buildUtilsProvider = buildUtilsProvider;
        this.presenterProvider = presenterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<CBikeWorkoutFragment> create(Provider<VolumeMixManager> volumeMixManagerProvider, Provider<BuildUtils> buildUtilsProvider, Provider<CBikeWorkoutContract.Presenter> presenterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CBikeWorkoutFragment_MembersInjector(volumeMixManagerProvider, buildUtilsProvider, presenterProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(CBikeWorkoutFragment instance) {
        // Base fields are set before the subclass fields. Each provider is read once per
        // injectMembers call, so whether fragments share a presenter depends on the Provider's
        // binding.
        BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, volumeMixManagerProvider.get());
        BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, buildUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Static so a caller holding a ready presenter can set the field without building an injector.
     */
    public static void injectPresenter(CBikeWorkoutFragment instance, CBikeWorkoutContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectViewModelFactory(CBikeWorkoutFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
