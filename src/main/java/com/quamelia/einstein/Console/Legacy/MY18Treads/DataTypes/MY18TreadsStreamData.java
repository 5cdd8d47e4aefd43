package com.quamelia.einstein.Console.Legacy.MY18Treads.DataTypes;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116StreamData;

/**
 * Stream sample of an MY18 treadmill (T6, T128): the same PIC sample as the T216/T116's.
 */
public class MY18TreadsStreamData extends T216T116StreamData {

    public MY18TreadsStreamData(PIC.StreamData streamData) {
        super(streamData);
    }
}
