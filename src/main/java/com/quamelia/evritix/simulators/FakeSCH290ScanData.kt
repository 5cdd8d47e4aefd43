/*
 * Describes a simulated SCH 290 console as fixed ScanData, built like the SCH 190 fake but with
 * its own product constant, address and name.
 */
package com.quamelia.evritix.simulators

import com.quamelia.einstein.MIP2.Constants.NlsConnectableState
import com.quamelia.einstein.MIP2.Constants.NlsManufacturerId
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Scanner.ScanData

class FakeSCH290ScanData: ScanData(NlsProductID.NLS_SCH_290_CONSOLE,NlsManufacturerId.NLS_NAUTILUS,0,
                                    FAKE_SCH_290_MAC_ADRESS, FAKE_SCH_290_AD_NAME,NlsConnectableState.NLS_CON_READY){

    companion object {
        /**
         * Differs from the SCH 190 fake's address only in its last group.
         */
        val FAKE_SCH_290_MAC_ADRESS = "99:99:aa:02"
        val FAKE_SCH_290_AD_NAME = "Fake SCH290 Simulator"
    }
}
