/*
 * Fills a WorkoutVideoTachometerFragment's inherited volume manager and build utilities, and its
 * presenter, from three Providers. Unlike the injector for the other tachometer fragment in this
 * package, it sets no view-model factory. The inherited fields are written through the base
 * fragment injector's static methods. The presenter type comes from the activeworkout package's
 * contract rather than from this package.
 */
package com.quamelia.evritix.ui.activeworkout.maxtrainerworkout;

import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment_MembersInjector;
import com.quamelia.evritix.ui.activeworkout.WorkoutVideoTachometerContract;
import com.quamelia.evritix.util.BuildUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutVideoTachometerFragment_MembersInjector implements MembersInjector<WorkoutVideoTachometerFragment> {
    private final Provider<VolumeMixManager> volumeMixManagerProvider;

    private final Provider<BuildUtils> buildUtilsProvider;

    private final Provider<WorkoutVideoTachometerContract.Presenter> presenterProvider;

    public WorkoutVideoTachometerFragment_MembersInjector(Provider<VolumeMixManager> volumeMixManagerProvider, Provider<BuildUtils> buildUtilsProvider, Provider<WorkoutVideoTachometerContract.Presenter> presenterProvider) {
        this.volumeMixManagerProvider = volumeMixManagerProvider;
        this.buildUtilsProvider = buildUtilsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WorkoutVideoTachometerFragment> create(Provider<VolumeMixManager> volumeMixManagerProvider, Provider<BuildUtils> buildUtilsProvider, Provider<WorkoutVideoTachometerContract.Presenter> presenterProvider) {
        return new WorkoutVideoTachometerFragment_MembersInjector(volumeMixManagerProvider, buildUtilsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(WorkoutVideoTachometerFragment instance) {
        // Base fields go first, then the presenter. Each provider is read anew on every call.
        BaseWorkoutFragment_MembersInjector.injectVolumeMixManager(instance, volumeMixManagerProvider.get());
        BaseWorkoutFragment_MembersInjector.injectBuildUtils(instance, buildUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so a presenter obtained elsewhere can be set without creating an injector. The field
     * is assigned directly, so it must stay visible from this package.
     */
    public static void injectPresenter(WorkoutVideoTachometerFragment instance, WorkoutVideoTachometerContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
