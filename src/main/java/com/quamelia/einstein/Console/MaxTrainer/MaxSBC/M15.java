/*
 * Console class that passes NLS_M11_CONSOLE as its product ID to LegacyMaxSbcConsole and returns
 * that same ID from getProductId.
 */
package com.quamelia.einstein.Console.MaxTrainer.MaxSBC;

import android.content.Context;

import com.quamelia.einstein.MIP2.Constants.NlsProductID;

public class M15 extends LegacyMaxSbcConsole {


    public M15(Context context) {
        super(context, NlsProductID.NLS_M11_CONSOLE);
    }

    @Override
    public NlsProductID getProductId() {

        return NlsProductID.NLS_M11_CONSOLE;
    }
}
