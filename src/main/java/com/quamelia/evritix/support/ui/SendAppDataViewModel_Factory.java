/*
 * Builds SendAppDataViewModel objects from a StatusMessageMapper and an AppDataService held as two
 * Providers. The create method and the constructor only store the providers, get draws from them,
 * and newInstance takes values that are already resolved.
 */
package com.quamelia.evritix.support.ui;

import com.quamelia.evritix.support.AppDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendAppDataViewModel_Factory implements Factory<SendAppDataViewModel> {
    private final Provider<StatusMessageMapper> statusMapperProvider;

    private final Provider<AppDataService> appDataServiceProvider;

    public SendAppDataViewModel_Factory(Provider<StatusMessageMapper> statusMapperProvider, Provider<AppDataService> appDataServiceProvider) {
        this.statusMapperProvider = statusMapperProvider;
        this.appDataServiceProvider = appDataServiceProvider;
    }

    @Override
    public SendAppDataViewModel get() {
        // Each get call yields a new view model, and its arguments go in constructor order: the
        // mapper first, then the data service.
        return newInstance(statusMapperProvider.get(), appDataServiceProvider.get());
    }

    public static SendAppDataViewModel_Factory create(Provider<StatusMessageMapper> statusMapperProvider, Provider<AppDataService> appDataServiceProvider) {
        return new SendAppDataViewModel_Factory(statusMapperProvider, appDataServiceProvider);
    }

    public static SendAppDataViewModel newInstance(StatusMessageMapper statusMapper, AppDataService appDataService) {
        return new SendAppDataViewModel(statusMapper, appDataService);
    }
}
