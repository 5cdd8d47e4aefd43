/*
 * Plain serializable record of a device's manufacturer and model names, firmware version and
 * variant numbers.
 */
package com.quamelia.einstein.MIP2.DataTypes;

import java.io.Serializable;

public class ProductData implements Serializable
{
    public String manufacturerName;
    public String modelName;
    public int    firmwareVersion;
    public int    consumerVariant;
    public int    harwareVariant;
}
