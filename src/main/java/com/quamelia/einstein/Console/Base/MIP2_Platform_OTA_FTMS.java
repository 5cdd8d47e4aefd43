/*
 * Extends the base OTA session handling so that, after a validation pass, the in-OTA state is
 * cleared here as well.
 */
package com.quamelia.einstein.Console.Base;

import android.util.Log;

import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;

public class MIP2_Platform_OTA_FTMS extends MIP2_Platform_OTA {

    public void handleOTASessionControl(UcbMsgOtaSessionControl msg) {
        super.handleOTASessionControl(msg);

        if (mOtaApplyStatusCallback == null) {
            return;
        }

        UCB2_OtaSessionControl sessionControl = UCB2_OtaSessionControl.fromInt(msg.mRawOtaSessionControl);

        switch (sessionControl) {
            case OTA_SESSION_RESPONSE_VALIDATION_PASS:
                // The base handler nulls the apply timer when it accepts the pass, so a matching
                // pass reaches this branch and clearIsInOTA also sends a cancel request.
                if (mOTAsessionApplyFailureEvent == null) {
                    Log.d(TAG, "Clearing isInOTA");
                    clearIsInOTA();
                }
                break;
        }


    }
}
