/*
 * Scan-outcome receiver with empty default methods; subclasses override only the events they need.
 */
package com.quamelia.einstein.MIP2.Scanner;

public abstract class NlsScanCallback {
    public void onScanFailed(int errorCode) {
    }

    public void onScanResult(ScanData data) {
    }
}
