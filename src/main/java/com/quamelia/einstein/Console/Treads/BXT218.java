/*
 * Fixes the BXT console to the BXT218 product id, both in the constructor and in getProductId.
 */
package com.quamelia.einstein.Console.Treads;

import android.content.Context;

import com.quamelia.einstein.MIP2.Constants.NlsProductID;

public class BXT218 extends BXT {
    public BXT218(Context context){
        super(context, NlsProductID.NLS_BXT218_CONSOLE);
    }

    @Override
    public NlsProductID getProductId() {
        return NlsProductID.NLS_BXT218_CONSOLE;
    }

}
