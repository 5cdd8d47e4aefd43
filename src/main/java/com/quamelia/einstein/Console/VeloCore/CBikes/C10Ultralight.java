/*
 * C10 Ultralight console: a VeloCoreUltralight built with the NLS_C10_V2_CONSOLE product id,
 * adding nothing else.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import android.content.Context;

import com.quamelia.einstein.MIP2.Constants.NlsProductID;

public class C10Ultralight extends VeloCoreUltralight {

    public C10Ultralight(Context context) {
        super(context, NlsProductID.NLS_C10_V2_CONSOLE);
    }
}
