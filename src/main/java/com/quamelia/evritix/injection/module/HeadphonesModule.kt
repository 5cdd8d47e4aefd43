/*
 * Wires the Bluetooth headphone stack for Dagger, with one instance per binding. A single
 * HeadphoneBroadcastReceiver is shared by the connector and the connection manager, so both work
 * with the same receiver object. The connection manager also takes the connector, the headphones
 * repository and the permission checks. Each of the two providers that need a
 * HeadphonesBluetoothConfigurator creates its own, so the connector and the manager never share
 * one.
 */
package com.quamelia.evritix.injection.module

import android.content.Context
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManagerImpl
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManagerImpl
import com.quamelia.evritix.managers.bluetooth.headphones.connector.HeadphoneConnector
import com.quamelia.evritix.managers.bluetooth.headphones.connector.ReflectionHeadphoneConnector
import com.quamelia.evritix.repository.ble_headphones.HeadphonesRepository
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HeadphonesModule {

    /**
     * Needs only BuildUtils and has no dependency on the connection stack below.
     */
    @Singleton
    @Provides
    fun provideHeadphonesManagerImpl(
        buildUtils: BuildUtils
    ) : HeadphonesManager = HeadphonesManagerImpl(buildUtils)

    /**
     * The configurator is created inline rather than injected, so it is a separate object from the
     * one the connector holds.
     */
    @Singleton
    @Provides
    fun provideHeadphoneConnectionManagerImpl(
        appContext: Context,
        headphoneBroadcastReceiver: HeadphoneBroadcastReceiver,
        headphonesRepository: HeadphonesRepository,
        headphoneConnector: HeadphoneConnector,
        checkPermissionsUtils: CheckPermissionsUtils
    ) : HeadphonesConnectionManager = HeadphonesConnectionManagerImpl(
        appContext,
        headphoneBroadcastReceiver,
        headphonesRepository,
        HeadphonesConnectionManagerImpl.HeadphonesBluetoothConfigurator(),
        headphoneConnector,
        checkPermissionsUtils
    )

    /**
     * Singleton scope matters here: the connection manager and connector providers both receive
     * this exact receiver instance.
     */
    @Singleton
    @Provides
    fun provideHeadphoneBroadcastReceiver() : HeadphoneBroadcastReceiver = HeadphoneBroadcastReceiver()

    /**
     * Arguments are passed by name to ReflectionHeadphoneConnector, which gets its own
     * configurator instance.
     */
    @Singleton
    @Provides
    fun provideHeadphoneConnector(
        appContext: Context,
        headphoneBroadcastReceiver: HeadphoneBroadcastReceiver,
        headphonesRepository: HeadphonesRepository
    ) : HeadphoneConnector = ReflectionHeadphoneConnector(
        context = appContext,
        configurator = HeadphonesConnectionManagerImpl.HeadphonesBluetoothConfigurator(),
        headphoneBroadcastReceiver = headphoneBroadcastReceiver
    )
}
