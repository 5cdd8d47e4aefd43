/*
 * Listener for connection state changes, typed to one specific ConnectionState subtype.
 */
package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.Constants.ConnectionState;

public interface ConnectionCallback<T extends ConnectionState> {
    void onConnectionStateChanged(T newState);
}
