package com.quamelia.einstein.MIP2.Interfaces;

/**
 * A sub interval that lasts until a number of calories is burned.
 */
public interface SubIntervalCalorie {

    double getCalorieTarget();

    void setCalorieTarget(double calorieTarget);
}
