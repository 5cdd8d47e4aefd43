/*
 * Contract for a service that opens a connection to a given address.
 */
package com.quamelia.einstein.Comm;

public interface MIP2CommService {
    void connect(String address);
}
