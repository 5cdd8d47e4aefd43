/*
 * Gives each error icon kind a fixed integer code: Default 0, Bluetooth 1.
 */
package com.quamelia.runsocial

enum class ErrorIcon(val value : Int) {
    Default(0),
    Bluetooth(1)
}
