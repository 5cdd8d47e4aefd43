/*
 * Mutable user profile: user index, unit system, weight and whether BLE heart-rate scanning is
 * enabled. The three-argument constructor and the no-argument constructor both leave scanning off.
 * The no-argument constructor also sets index 0, imperial units and weight 150. The scan flag has
 * no getter or setter and is read and written as a public field.
 */
package com.quamelia.einstein.MIP2.DataTypes;

import com.quamelia.einstein.MIP2.Constants.NlsUnits;

public class UserData
{
    public int userIndex;
    public NlsUnits units;
    public float weight;
    public boolean enableBleHeartRateScan;

    public UserData(int userIndex, NlsUnits units, float weight)
    {
        this.userIndex = userIndex;
        this.units = units;
        this.weight = weight;
        this.enableBleHeartRateScan = false;
    } // UserData

    public UserData(int userIndex, NlsUnits units, float weight, boolean enableBleHeartRateScan)
    {
        this.userIndex = userIndex;
        this.units = units;
        this.weight = weight;
        this.enableBleHeartRateScan = enableBleHeartRateScan;
    } // UserData

    public UserData()
    {
        userIndex = 0;
        units = NlsUnits.NLS_IMPERIAL;
        weight = 150.0f;
        enableBleHeartRateScan = false;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public NlsUnits getUnits() {
        return units;
    }

    public void setUnits(NlsUnits units) {
        this.units = units;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("**** User Data ****");
        sb.append(System.lineSeparator());
        // units must be non-null here, since name() is called on it. The scan flag prints as 1 or
        // 0.
        sb
            .append(String.format("user: %d\r\nunits: %s\r\nweight: %f\r\nBLE hr enabled:: %d\n", this.userIndex, this.units.name(), this.weight, this.enableBleHeartRateScan ? 1 : 0));

        return sb.toString();
    }
}
