/*
 * Dagger bindings for persistent storage. A single singleton RealmManager is passed to every
 * storage implementation, so app config, legal, device users, update status and support details
 * all go through the same manager. SupportDetailsStorage also depends on DeviceUsersStorage, so
 * Dagger builds that storage first. GenericErrorUtil is bound here too, combining AppConfigStorage
 * with MachineConnectionWrapper.
 */
package com.quamelia.evritix.injection.module

import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.storage.AppConfigStorageImpl
import com.quamelia.evritix.managers.storage.DeviceUsersStorage
import com.quamelia.evritix.managers.storage.DeviceUsersStorageImpl
import com.quamelia.evritix.managers.storage.LegalStorage
import com.quamelia.evritix.managers.storage.LegalStorageImpl
import com.quamelia.evritix.managers.storage.SupportDetailsStorage
import com.quamelia.evritix.managers.storage.SupportDetailsStorageImpl
import com.quamelia.evritix.managers.storage.UpdateStatusStorage
import com.quamelia.evritix.managers.storage.UpdateStatusStorageImpl
import com.quamelia.evritix.managers.storage.realm.RealmManager
import com.quamelia.evritix.managers.storage.realm.RealmManagerImpl
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.errors.GenericErrorUtilImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
open class StorageModule {

    /**
     * Root of this module's graph: it is created on the first request, before any storage that
     * depends on it.
     */
    @Provides
    @Singleton
    open fun providesRealmManager(): RealmManager = RealmManagerImpl()

    @Provides
    @Singleton
    open fun providesAppConfigStorage(realmManager: RealmManager): AppConfigStorage {
        return AppConfigStorageImpl(realmManager)
    }

    @Provides
    @Singleton
    open fun providesLegalStorage(realmManager: RealmManager): LegalStorage {
        return LegalStorageImpl(realmManager)
    }

    @Provides
    @Singleton
    open fun providesDeviceUsersStorage(realmManager: RealmManager): DeviceUsersStorage {
        return DeviceUsersStorageImpl(realmManager)
    }

    @Provides
    @Singleton
    open fun providesUpdateStatusStorage(realmManager: RealmManager): UpdateStatusStorage {
        return UpdateStatusStorageImpl(realmManager)
    }

    /**
     * Receives the singleton DeviceUsersStorage, the same instance other consumers see, not a
     * private copy.
     */
    @Provides
    @Singleton
    open fun providesSupportDetailsStorage(realmManager: RealmManager, deviceUsersStorage: DeviceUsersStorage): SupportDetailsStorage {
        return SupportDetailsStorageImpl(realmManager, deviceUsersStorage)
    }

    @Provides
    @Singleton
    open fun providesGenericErrorUtil(
        appConfigStorage: AppConfigStorage,
        machineConnectionWrapper: MachineConnectionWrapper
    ): GenericErrorUtil {
        // The wrapper reaches the implementation under the parameter name connectionManager.
        return GenericErrorUtilImpl(
            appConfigStorage = appConfigStorage,
            connectionManager = machineConnectionWrapper
        )
    }
}
