package com.quamelia.einstein.MIP2.Constants;

/**
 * Console products the library can create and scan for. Code selects on the constant, and the
 * app stores the product by name.
 */
public enum NlsProductID {
    NLS_M6_CONSOLE,
    NLS_M8_CONSOLE,
    NLS_M9_CONSOLE,
    NLS_M11_CONSOLE,
    NLS_C6_CONSOLE,
    NLS_C7_CONSOLE,
    NLS_C9_CONSOLE,
    NLS_C10_CONSOLE,
    NLS_C9_V2_CONSOLE,
    NLS_C10_V2_CONSOLE,
    NLS_T6_CONSOLE,
    NLS_T128_CONSOLE,
    NLS_T116_226_CONSOLE,
    NLS_T216_326_CONSOLE,
    NLS_BXT8_CONSOLE,
    NLS_BXT118_CONSOLE,
    NLS_BXT218_CONSOLE,
    NLS_BXT318_CONSOLE,
    NLS_SCH_190_CONSOLE,
    NLS_SCH_290_CONSOLE,
    NLS_SCH_490_CONSOLE,
    NLS_MAX_SE_CONSOLE,
    NLS_IC_SE_CONSOLE,
    NLS_LATERAL_X_CONSOLE;

    /**
     * True for the treadmills driven by an SBC over USB serial (BXT118, BXT218, BXT318).
     */
    public boolean isLegacySbcTreadmill() {
        return this == NLS_BXT118_CONSOLE || this == NLS_BXT218_CONSOLE || this == NLS_BXT318_CONSOLE;
    }
}
