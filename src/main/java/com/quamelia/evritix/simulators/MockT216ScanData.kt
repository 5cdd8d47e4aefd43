/*
 * Builds a fixed ScanData for a mock Nautilus T216/326 treadmill console that always reports the
 * ready connectable state.
 */
package com.quamelia.evritix.simulators

import com.quamelia.einstein.MIP2.Constants.NlsConnectableState
import com.quamelia.einstein.MIP2.Constants.NlsManufacturerId
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Scanner.ScanData

class MockT216ScanData: ScanData(
    NlsProductID.NLS_T216_326_CONSOLE,
    NlsManufacturerId.NLS_NAUTILUS,
    0,
    "99:99:00:00",
    MOCK_TREADMILL_AD_NAME,
    NlsConnectableState.NLS_CON_READY
) {
    companion object {
        val MOCK_TREADMILL_AD_NAME = "Mock Treadmill"
    }
}
