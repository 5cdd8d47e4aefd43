package com.quamelia.einstein.Console.Legacy.MY18Treads.DataTypes;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116WorkoutData;

/**
 * Workout record of an MY18 treadmill: the same PIC record as the T216/T116's.
 */
public class MY18TreadsWorkoutData extends T216T116WorkoutData {

    public MY18TreadsWorkoutData() {
        super();
    }

    public MY18TreadsWorkoutData(PIC.DataRecord record) {
        super(record);
    }

    public MY18TreadsWorkoutData(MY18TreadsWorkoutData other) {
        super(other);
    }
}
