package com.quamelia.einstein.Console.Legacy.T216T116.DataTypes;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.MIP2.Constants.NlsUnits;
import com.quamelia.einstein.MIP2.DataTypes.UserData;

/**
 * A user stored on a PIC console. Units are 0 for imperial and 1 for metric; the weight arrives
 * in hundredths.
 */
public class T216T116UserData extends UserData {

    public T216T116UserData(PIC.DataRecord record) {
        super((int) record.get(PIC.DATA_TYPE.USER_INDEX),
                (int) record.get(PIC.DATA_TYPE.USER_UNITS) == 0 ? NlsUnits.NLS_IMPERIAL : NlsUnits.NLS_METRIC,
                (int) record.get(PIC.DATA_TYPE.USER_WEIGHT) / 100.0f);
    }
}
