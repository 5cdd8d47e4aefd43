/*
 * Declares String accessors for all eighteen KeycloakEndpoints fields, so an implementing class
 * must provide thirty-six methods with exactly these names.
 */
package io.realm;

/**
 * Field accessors of the stored KeycloakEndpoints, one realmGet$ and realmSet$ pair per persisted field.
 */
public interface com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface {
    /**
     * Each field has a getter and a setter with the same suffix, such as realmGet$refreshToken and
     * realmSet$refreshToken, and every value in this interface is a String.
     */
    public String realmGet$refreshToken();
    public void realmSet$refreshToken(String value);
    public String realmGet$signInOAuth();
    public void realmSet$signInOAuth(String value);
    public String realmGet$signInSmsCode();
    public void realmSet$signInSmsCode(String value);
    public String realmGet$signInSms();
    public void realmSet$signInSms(String value);
    public String realmGet$bindSocial();
    public void realmSet$bindSocial(String value);
    public String realmGet$unbindSocial();
    public void realmSet$unbindSocial(String value);
    /**
     * bindSmsCode and bindSms are separate fields, as are changeSmsCode and changeSms in the next
     * pair, and no accessor here ties one member of such a pair to the other.
     */
    public String realmGet$bindSmsCode();
    public void realmSet$bindSmsCode(String value);
    public String realmGet$bindSms();
    public void realmSet$bindSms(String value);
    public String realmGet$changeSmsCode();
    public void realmSet$changeSmsCode(String value);
    public String realmGet$changeSms();
    public void realmSet$changeSms(String value);
    public String realmGet$userinfo();
    public void realmSet$userinfo(String value);
    public String realmGet$setPassword();
    public void realmSet$setPassword(String value);
    public String realmGet$updatePassword();
    public void realmSet$updatePassword(String value);
    /**
     * forgetPasswordCode, forgetPasswordCodeVerify and forgetPassword are three distinct fields
     * with three separate accessor pairs.
     */
    public String realmGet$forgetPasswordCode();
    public void realmSet$forgetPasswordCode(String value);
    public String realmGet$forgetPasswordCodeVerify();
    public void realmSet$forgetPasswordCodeVerify(String value);
    public String realmGet$forgetPassword();
    public void realmSet$forgetPassword(String value);
    public String realmGet$deleteUser();
    public void realmSet$deleteUser(String value);
    public String realmGet$logout();
    public void realmSet$logout(String value);
}
