/*
 * Builds a fixed ScanData for a simulated BXT8 console from Nautilus that always reports the ready
 * connectable state.
 */
package com.quamelia.evritix.simulators

import com.quamelia.einstein.MIP2.Constants.NlsConnectableState
import com.quamelia.einstein.MIP2.Constants.NlsManufacturerId
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Scanner.ScanData

class MockBXT8ScanData: ScanData(
    NlsProductID.NLS_BXT8_CONSOLE,
    NlsManufacturerId.NLS_NAUTILUS,
    0,
    FAKE_BXT_8_MAC_ADRESS,
    FAKE_BXT_8_AD_NAME,
    NlsConnectableState.NLS_CON_READY
) {
    /**
     * Both values are read by the superclass constructor call above.
     */
    companion object {
        val FAKE_BXT_8_AD_NAME = "Fake BXT8 Simulator"
        val FAKE_BXT_8_MAC_ADRESS = "99:99:00:01"
    }
}
