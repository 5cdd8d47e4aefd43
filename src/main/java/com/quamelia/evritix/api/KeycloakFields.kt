/*
 * Key names for request form fields and token response properties. They are sent and read
 * verbatim, so each must match the server's name exactly.
 */
package com.quamelia.evritix.api

object KeycloakFields {
    // OAuth 认证字段
    const val GRANT_TYPE = "grant_type"
    const val CLIENT_ID = "client_id"
    const val CLIENT_SECRET = "client_secret"
    const val REFRESH_TOKEN = "refresh_token"
    const val ACCESS_TOKEN = "access_token"
    const val SCOPE = "scope"
    
    // Response 字段
    const val TOKEN_TYPE = "token_type"
    const val EXPIRES_IN = "expires_in"
    const val REFRESH_EXPIRES_IN = "refresh_expires_in"
    const val ID_TOKEN = "id_token"
    
    // 用户信息字段
    const val USERNAME = "username"
    const val NEW_PASSWORD = "newPassword"
    
    // 手机相关
    const val PHONE_NUMBER = "phone_number"
    
    // Social 登录字段
    const val SOCIAL_SUBJECT_TOKEN = "subject_token"
    const val SOCIAL_SUBJECT_TOKEN_TYPE = "subject_token_type"
    const val SOCIAL_SUBJECT_ISSUER = "subject_issuer"
}
