/*
 * Action that stops scanning through NlsScanner's static stopScan.
 */
package com.quamelia.evritix.service.workout

import com.quamelia.einstein.MIP2.Scanner.NlsScanner

object StopScanAction : () -> Unit {
    override fun invoke() {
        NlsScanner.stopScan()
    }
}
