/*
 * C7 console: a VeloCore built with the NLS_C7_CONSOLE product id, adding nothing else.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import android.content.Context;

import com.quamelia.einstein.MIP2.Constants.NlsProductID;

public class C7 extends VeloCore {

    public C7(Context context) {
        super(context, NlsProductID.NLS_C7_CONSOLE);
    }
}
