/*
 * Sets the VolumeMixManager and BuildUtils fields of a BaseWorkoutFragment from two Providers. The
 * subclass fragment injectors also call the two static inject methods, so the base fields are
 * filled the same way whichever fragment type is injected.
 */
package com.quamelia.evritix.ui.activeworkout;

import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.util.BuildUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWorkoutFragment_MembersInjector implements MembersInjector<BaseWorkoutFragment> {
    private final Provider<VolumeMixManager> volumeMixManagerProvider;

    private final Provider<BuildUtils> buildUtilsProvider;

    public BaseWorkoutFragment_MembersInjector(Provider<VolumeMixManager> volumeMixManagerProvider, Provider<BuildUtils> buildUtilsProvider) {
        this.volumeMixManagerProvider = volumeMixManagerProvider;
        this.buildUtilsProvider = buildUtilsProvider;
    }

    public static MembersInjector<BaseWorkoutFragment> create(Provider<VolumeMixManager> volumeMixManagerProvider, Provider<BuildUtils> buildUtilsProvider) {
        return new BaseWorkoutFragment_MembersInjector(volumeMixManagerProvider, buildUtilsProvider);
    }

    @Override
    public void injectMembers(BaseWorkoutFragment instance) {
        // Both providers are read on every call. The fields are assigned directly, so they must
        // stay visible from this package.
        injectVolumeMixManager(instance, volumeMixManagerProvider.get());
        injectBuildUtils(instance, buildUtilsProvider.get());
    }

    /**
     * Takes the base type, so any subclass instance can be passed in.
     */
    public static void injectVolumeMixManager(BaseWorkoutFragment instance, VolumeMixManager volumeMixManager) {
        instance.volumeMixManager = volumeMixManager;
    }

    public static void injectBuildUtils(BaseWorkoutFragment instance, BuildUtils buildUtils) {
        instance.buildUtils = buildUtils;
    }
}
