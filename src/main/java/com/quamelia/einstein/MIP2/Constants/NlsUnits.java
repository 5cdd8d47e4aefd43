package com.quamelia.einstein.MIP2.Constants;

/**
 * Unit system of a user. Sent as 0 for imperial and 1 for metric.
 */
public enum NlsUnits {
    NLS_IMPERIAL,
    NLS_METRIC
}
