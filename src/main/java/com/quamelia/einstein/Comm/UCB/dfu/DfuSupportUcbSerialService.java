/*
 * Gives the UCB serial service a delegate that tracks DFU mode, and exposes that mode through the
 * service. Its local binder returns the service instance itself, so clients in the same process
 * call getDfuMode and setDfuMode directly.
 */
package com.quamelia.einstein.Comm.UCB.dfu;

import android.os.Binder;

import com.quamelia.einstein.Comm.UCB.UcbSerialService;
import com.quamelia.einstein.Comm.UCB.UcbSerialServiceDelegate;

public class DfuSupportUcbSerialService extends UcbSerialService {

    private DfuSupportUcbSerialServiceDelegate delegate;

    @Override
    protected ServiceBinder<DfuSupportUcbSerialService> createBinder() {
        return new LocalBinder();
    }

    @Override
    protected UcbSerialServiceDelegate createDelegate() {
        // Keeps the typed delegate so the DFU accessors below can reach it; they rely on this
        // having run first.
        return delegate = new DfuSupportUcbSerialServiceDelegate(getApplicationContext());
    }

    public DfuMode getDfuMode() {
        return delegate.getDfuMode();
    }

    public void setDfuMode(DfuMode dfuMode) {
        delegate.setDfuMode(dfuMode);
    }

    public class LocalBinder extends Binder implements ServiceBinder<DfuSupportUcbSerialService> {
        @Override
        public DfuSupportUcbSerialService getService() {
            return DfuSupportUcbSerialService.this;
        }
    }
}
