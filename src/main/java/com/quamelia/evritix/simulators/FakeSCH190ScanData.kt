/*
 * Describes a simulated SCH 190 console as fixed ScanData handed to the superclass, which always
 * reports a ready connectable state.
 */
package com.quamelia.evritix.simulators

import com.quamelia.einstein.MIP2.Constants.NlsConnectableState
import com.quamelia.einstein.MIP2.Constants.NlsManufacturerId
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Scanner.ScanData

class FakeSCH190ScanData: ScanData(NlsProductID.NLS_SCH_190_CONSOLE,NlsManufacturerId.NLS_NAUTILUS,0,
                                    FAKE_SCH_190_MAC_ADRESS, FAKE_SCH_190_AD_NAME,NlsConnectableState.NLS_CON_READY){


    /**
     * Kept in the companion so the superclass call can read them, since instance properties are
     * unavailable there.
     */
    companion object {
        val FAKE_SCH_190_MAC_ADRESS = "99:99:aa:01"
        val FAKE_SCH_190_AD_NAME = "Fake SCH190 Simulator"
    }
}
