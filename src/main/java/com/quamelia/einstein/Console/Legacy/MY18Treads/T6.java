/*
 * Treadmill console that reuses all MY18Treads behaviour and reports the NLS_T6_CONSOLE product
 * ID.
 */
package com.quamelia.einstein.Console.Legacy.MY18Treads;

import android.content.Context;

import com.quamelia.einstein.MIP2.Constants.NlsProductID;

public class T6 extends MY18Treads {

    public T6(Context context) {
        super(context);
    }

    @Override
    public NlsProductID getProductId() {
        return NlsProductID.NLS_T6_CONSOLE;
    }


}
