/*
 * Records one console seen in a scan, stamped with the time the object was built, for passing to
 * connectToConsole. The product and maker ids, signal strength, address, advertised name and
 * connectable state are stored as given, with no checks.
 */
package com.quamelia.einstein.MIP2.Scanner;

import com.quamelia.einstein.MIP2.Constants.NlsConnectableState;
import com.quamelia.einstein.MIP2.Constants.NlsManufacturerId;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One console found by a scan: what it is, where it is and whether it accepts a connection.
 */
public class ScanData implements Serializable {
    public NlsProductID productId;
    public NlsManufacturerId manufacturerId;
    public int rssiStrength;
    public String macAddress;
    public String adName;
    public NlsConnectableState connectableState;
    /**
     * When the console was seen.
     */
    public Calendar time;

    public ScanData(NlsProductID productId, NlsManufacturerId manufacturerId, int rssiStrength,
                    String macAddress, String adName, NlsConnectableState connectableState) {
        this.productId = productId;
        this.manufacturerId = manufacturerId;
        this.rssiStrength = rssiStrength;
        this.macAddress = macAddress;
        this.adName = adName;
        this.connectableState = connectableState;
        // Calendar.getInstance gives the current time in the default time zone, so each scan
        // result is stamped when it is built.
        this.time = Calendar.getInstance();
    }

    public ScanData(ScanData other) {
        this(other.productId, other.manufacturerId, other.rssiStrength, other.macAddress, other.adName,
                other.connectableState);
        // Overwrites the time that the delegated constructor just stamped, so a copy keeps when
        // the console was seen. The Calendar is shared, not cloned, so changing one changes both.
        this.time = other.time;
    }
}
