/*
 * Listener handed an ErrorLog, returning a boolean result to its caller.
 */
package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.DataTypes.ErrorLog;

public interface ErrorLogAvailable {
    boolean onErrorLogAvailable(ErrorLog errorlog);
}
