/*
 * Defines how a CognitoUserPool is built from a CognitoConfig, so that callers can swap in other
 * construction logic.
 */
package com.quamelia.evritix.service.user

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.quamelia.evritix.data.CognitoConfig

interface CognitoPoolFactory {
    fun createPool(config: CognitoConfig): CognitoUserPool
}
