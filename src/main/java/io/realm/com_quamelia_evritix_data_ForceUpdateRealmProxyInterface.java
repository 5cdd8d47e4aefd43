package io.realm;

/**
 * Field accessors of the stored ForceUpdate, one realmGet$ and realmSet$ pair per persisted field.
 */
public interface com_quamelia_evritix_data_ForceUpdateRealmProxyInterface {
    public com.quamelia.evritix.data.Android realmGet$android();
    public void realmSet$android(com.quamelia.evritix.data.Android value);
    public com.quamelia.evritix.data.Android realmGet$matrix();
    public void realmSet$matrix(com.quamelia.evritix.data.Android value);
}
