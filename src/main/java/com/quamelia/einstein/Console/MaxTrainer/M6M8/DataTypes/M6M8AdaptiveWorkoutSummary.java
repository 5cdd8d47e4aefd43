/*
 * A WorkTime that also carries a public list of M6M8WorkTime entries, which starts empty.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8.DataTypes;

import com.quamelia.einstein.MIP2.DataTypes.WorkTime;

import java.io.Serializable;
import java.util.ArrayList;

public class M6M8AdaptiveWorkoutSummary extends WorkTime implements Serializable {
    public ArrayList<M6M8WorkTime> m6M8WorkTimeWindow = new ArrayList<>();
}
