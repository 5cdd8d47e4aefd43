/*
 * Builds a token-exchange request: Gson names follow the OAuth fields, grant_type defaults to the
 * token-exchange URN, and xKey and the Keycloak config provider are passed to
 * TokenRequestWithGrant.
 */
package com.quamelia.evritix.api

import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.data.KeycloakConfig

class AuthProviderRequest(
    @SerializedName("subject_token")
    var authCode: String,
    @SerializedName("subject_issuer")
    var subjectIssuer: String,
    @SerializedName("subject_token_type")
    var tokenType: String,
    @SerializedName("grant_type")
    var grantType: String = "urn:ietf:params:oauth:grant-type:token-exchange",
    var xKey: String,
    configProvider: () -> KeycloakConfig?
) : TokenRequestWithGrant(xKey, configProvider)
