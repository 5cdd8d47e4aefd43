/*
 * Holds the product's hardware variant, manufacturer, model name and firmware version read from a
 * PIC data record. The constructor casts each field to its expected type, so a record holding
 * another type under one of these keys throws ClassCastException. toString prints the four values
 * one per line with CRLF endings and shows null for any missing field.
 */
package com.quamelia.einstein.Console.Legacy.DataTypes;

import com.quamelia.einstein.Comm.BLE.PIC;

class ProductData {

    String productModelName;
    String manufacturerName;
    Integer firmwareVersion;
    Short hardwareVariant;


    public ProductData(PIC.DataRecord dataRecord) {
        dataRecord.toString();
        hardwareVariant = (Short)dataRecord.get(PIC.DATA_TYPE.PRODUCT_HARDWARE_VARIANT);
        manufacturerName = (String)dataRecord.get(PIC.DATA_TYPE.PRODUCT_MANUFACTURER_NAME);
        productModelName = (String)dataRecord.get(PIC.DATA_TYPE.PRODUCT_MODEL_NAME);
        firmwareVersion = (Integer)dataRecord.get(PIC.DATA_TYPE.FIRMWARE_VERSION);
    }

    @Override
    public String toString() {
        String output = "";
        output += hardwareVariant + "\r\n";
        output += manufacturerName + "\r\n";
        output += productModelName + "\r\n";
        output += firmwareVersion + "\r\n";
        return output;
    }


}
