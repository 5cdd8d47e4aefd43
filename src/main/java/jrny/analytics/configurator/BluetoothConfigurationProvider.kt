/*
 * Reports whether Bluetooth is on and whether an emulator is running.
 */
package jrny.analytics.configurator

interface BluetoothConfigurationProvider {
    val isEmulatorRunning: Boolean
    val isBluetoothOn: Boolean
}
