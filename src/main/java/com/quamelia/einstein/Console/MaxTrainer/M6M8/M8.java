/*
 * An M6M8 console tied to NLS_M8_CONSOLE, which is both passed to the parent constructor and
 * returned by getProductId.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8;

import android.content.Context;

import com.quamelia.einstein.MIP2.Constants.NlsProductID;

public class M8 extends M6M8 {
    public M8(Context context){
        super(context,NlsProductID.NLS_M8_CONSOLE);
    }

    @Override
    public NlsProductID getProductId(){return NlsProductID.NLS_M8_CONSOLE;}


}
