/*
 * Binds the shared AbstractVeloCore behaviour to UcbSerialService by passing that class to the
 * base constructor as the serial service type.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import android.content.Context;

import com.quamelia.einstein.Comm.UCB.UcbSerialService;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;

public class VeloCore extends AbstractVeloCore<UcbSerialService> {

    public VeloCore(Context context, NlsProductID productID) {
        super(context, productID, UcbSerialService.class);
    }
}
