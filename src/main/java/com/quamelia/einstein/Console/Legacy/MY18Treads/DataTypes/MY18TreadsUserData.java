package com.quamelia.einstein.Console.Legacy.MY18Treads.DataTypes;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116UserData;

/**
 * A user stored on an MY18 treadmill: the same PIC record as the T216/T116's.
 */
public class MY18TreadsUserData extends T216T116UserData {

    public MY18TreadsUserData(PIC.DataRecord record) {
        super(record);
    }
}
