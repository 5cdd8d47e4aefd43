package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.OtaApplyStatusCallback;

/**
 * A console whose firmware can be updated from a package file.
 */
public interface FwUpdateble {

    void OTABegin(String file, OtaApplyStatusCallback otaApplyStatusCallback);

    void cancelOTA();
}
