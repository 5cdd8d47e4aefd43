package com.quamelia.einstein.Console.MaxTrainer.M6M8;

import android.content.Context;

import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;

/**
 * <p>This is the class to represent an M6 console</p>
 */

public class M6 extends M6M8
{
    /**
     * Instantiate a M6 device
     * @param   context Context to use (usually the Application Context)
     */

    public M6 (Context context)
    {
        super (context, NlsProductID.NLS_M6_CONSOLE);
    }

    @Override
    public NlsProductID getProductId()
    {
        return NlsProductID.NLS_M6_CONSOLE;
    }

    @Override
    public void setProgramConfig (MTProgramConfig config)
    {
        mCurrentProgramConfig = config;
        // The M6 caps program resistance at 16, not the shared MAX_RESISTANCE of 20, so levels end
        // up within 1 to 16. A null config throws here.
        mCurrentProgramConfig.clampResistanceValues (MIN_RESISTANCE, 16);
    }
}
