/*
 * Builds a Scanner with a callback already attached.
 */
package com.evritix.fitnessmachinesdk.data.scan

interface ScannerFactory {

    fun newInstance(
        callback: ScanCallback,
        simulator: Boolean = false
    ): Scanner
}
