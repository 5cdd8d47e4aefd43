package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.DataTypes.SystemData;

/**
 * Notification that system data is available.
 */
public interface SystemDataAvailable {

    /**
     * Notification that system data is available.
     *
     * @param systemData {@link SystemData} instance
     */
    boolean onSystemDataAvailable(final SystemData systemData);
}
