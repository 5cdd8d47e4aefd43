package io.realm;

import com.quamelia.evritix.data.FilterLabel;

/**
 * Field accessors of the stored FiltersLabels, one realmGet$ and realmSet$ pair per persisted field.
 */
public interface com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface {
    public RealmList<FilterLabel> realmGet$regions();
    public void realmSet$regions(RealmList<FilterLabel> value);
    public RealmList<FilterLabel> realmGet$seasons();
    public void realmSet$seasons(RealmList<FilterLabel> value);
    public RealmList<FilterLabel> realmGet$sceneries();
    public void realmSet$sceneries(RealmList<FilterLabel> value);
}
