package com.quamelia.einstein.MIP2.Constants;

/**
 * Flags of a stream data sample. Packed as bit (1 << ordinal).
 */
public enum NlsStreamFlags {
    NLS_FLAG_HEART_RATE_CONTACT,
    NLS_FLAG_HEART_RATE_BLE,
    NLS_FLAG_WO_ENGINE_PAUSED
}
