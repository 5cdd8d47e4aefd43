package com.quamelia.einstein.MIP2.Constants;

/**
 * Maker of a scanned console.
 */
public enum NlsManufacturerId {
    NLS_EVRITIX,
    NLS_NAUTILUS
}
