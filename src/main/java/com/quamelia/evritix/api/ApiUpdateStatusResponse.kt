/*
 * Wraps the server's update status under a single android field.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.UpdateStatusResponse

data class ApiUpdateStatusResponse(val android: UpdateStatusResponse )
