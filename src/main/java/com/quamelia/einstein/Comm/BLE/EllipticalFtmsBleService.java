/*
 * Streams one extra characteristic UUID, added only if the inherited mStreamingCharacteristics
 * list lacks it; all other behavior comes from NlsFtmsBleService.
 */
package com.quamelia.einstein.Comm.BLE;

public class EllipticalFtmsBleService extends NlsFtmsBleService {
    
    /**
     * Adds the streaming required characteristics
     */
    @Override
    protected void initStreamingCharacteristics() {
        if (!mStreamingCharacteristics.contains("00002ace-0000-1000-8000-00805f9b34fb"))
            this.mStreamingCharacteristics.add("00002ace-0000-1000-8000-00805f9b34fb");
    }
}
