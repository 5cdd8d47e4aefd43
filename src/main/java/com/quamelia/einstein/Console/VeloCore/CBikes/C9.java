/*
 * C9 console: a VeloCore built with the NLS_C9_CONSOLE product id, adding nothing else.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import android.content.Context;

import com.quamelia.einstein.MIP2.Constants.NlsProductID;

public class C9 extends VeloCore {

    public C9(Context context) {
        super(context, NlsProductID.NLS_C9_CONSOLE);
    }
}
