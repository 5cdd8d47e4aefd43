package com.quamelia.einstein.Console.Legacy.BXT8BXT9.DataTypes;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116UserData;

/**
 * A user stored on a BXT8/BXT9 console: the same PIC record as the T216/T116's.
 */
public class BXT8BXT9UserData extends T216T116UserData {

    public BXT8BXT9UserData(PIC.DataRecord record) {
        super(record);
    }
}
