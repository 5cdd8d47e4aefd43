/*
 * Scan record advertising the simulator as a ready C7 console, with the address getMacAddress
 * returns.
 */
package com.quamelia.evritix.simulators

import com.quamelia.einstein.MIP2.Constants.NlsConnectableState
import com.quamelia.einstein.MIP2.Constants.NlsManufacturerId
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Scanner.ScanData

class MiniC7SimulatorScanData : ScanData(NlsProductID.NLS_C7_CONSOLE,  NlsManufacturerId.NLS_NAUTILUS, 0, "98:98:00:00",
    MINI_C7_AD_NAME, NlsConnectableState.NLS_CON_READY) {
    companion object {
        /**
         * Advertised name of the simulated console.
         */
        val MINI_C7_AD_NAME = "Mini C7 Simulator"
    }
}
