/*
 * Builds a scan result with fixed product, manufacturer, address and advertised name, marked ready
 * to connect.
 */
package com.quamelia.evritix.simulators

import com.quamelia.einstein.MIP2.Constants.NlsConnectableState
import com.quamelia.einstein.MIP2.Constants.NlsManufacturerId
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Scanner.ScanData

class FakeC6ScanData :
    ScanData(
        NlsProductID.NLS_C6_CONSOLE,
        NlsManufacturerId.NLS_NAUTILUS,
        0,
        FAKE_C6_MAC_ADRESS,
        FAKE_C6_AD_NAME,
        NlsConnectableState.NLS_CON_READY
    ) {
    /**
     * These values sit in the companion object because the superclass constructor call cannot read
     * instance properties.
     */
    companion object {
        val FAKE_C6_MAC_ADRESS = "99:99:aa:03"
        val FAKE_C6_AD_NAME = "Fake C6 Simulator"
    }
}
