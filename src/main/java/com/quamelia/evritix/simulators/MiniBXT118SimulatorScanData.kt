/*
 * Describes the simulated console as a scan result, with its product id, manufacturer, a fixed
 * address, the MINI_BXT_AD_NAME name and a ready connectable state.
 */
package com.quamelia.evritix.simulators

import com.quamelia.einstein.MIP2.Constants.NlsConnectableState
import com.quamelia.einstein.MIP2.Constants.NlsManufacturerId
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Scanner.ScanData

class MiniBXT118SimulatorScanData : ScanData(
    NlsProductID.NLS_BXT118_CONSOLE,
    NlsManufacturerId.NLS_NAUTILUS,
    0,
    "98:98:00:00",
    MINI_BXT_AD_NAME,
    NlsConnectableState.NLS_CON_READY) {

    companion object {
        val MINI_BXT_AD_NAME = "Mini BXT Simulator"
    }
}
