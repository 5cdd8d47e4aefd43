package io.realm;

/**
 * Field accessors of the stored DeviceUser, one realmGet$ and realmSet$ pair per persisted field.
 */
public interface com_quamelia_evritix_data_DeviceUserRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$userEmail();
    public void realmSet$userEmail(String value);
    public String realmGet$userGivenName();
    public void realmSet$userGivenName(String value);
    public String realmGet$userLastNameInitial();
    public void realmSet$userLastNameInitial(String value);
    public com.quamelia.evritix.data.SupportDetails realmGet$supportDetails();
    public void realmSet$supportDetails(com.quamelia.evritix.data.SupportDetails value);
}
