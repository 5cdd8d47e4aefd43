package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.EstopCallback;

/**
 * A console with a safety key that reports its removal.
 */
public interface EStop {

    void setEstopRemovedCallback(EstopCallback callback);
}
