/*
 * Fixes the BXT console to the BXT318 product id, both in the constructor and in getProductId.
 */
package com.quamelia.einstein.Console.Treads;

import android.content.Context;

import com.quamelia.einstein.MIP2.Constants.NlsProductID;

public class BXT318 extends BXT {
    public BXT318(Context context){
        super(context, NlsProductID.NLS_BXT318_CONSOLE);
    }

    @Override
    public NlsProductID getProductId() {
        return NlsProductID.NLS_BXT318_CONSOLE;
    }


}
