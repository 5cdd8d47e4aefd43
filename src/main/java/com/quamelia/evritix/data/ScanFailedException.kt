package com.quamelia.evritix.data

import com.quamelia.evritix.data.enums.BleScanFailedReason

/**
 * Carries the BleScanFailedReason for a failed scan, with no message or cause.
 */
class ScanFailedException(val reason: BleScanFailedReason): Exception()
