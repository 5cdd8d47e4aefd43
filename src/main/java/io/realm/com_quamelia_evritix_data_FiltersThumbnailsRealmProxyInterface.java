package io.realm;

import com.quamelia.evritix.data.Thumbnails;

/**
 * Field accessors of the stored FiltersThumbnails, one realmGet$ and realmSet$ pair per persisted field.
 */
public interface com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface {
    public RealmList<Thumbnails> realmGet$regions();
    public void realmSet$regions(RealmList<Thumbnails> value);
    public RealmList<Thumbnails> realmGet$trainers();
    public void realmSet$trainers(RealmList<Thumbnails> value);
    public RealmList<Thumbnails> realmGet$seasons();
    public void realmSet$seasons(RealmList<Thumbnails> value);
    public RealmList<Thumbnails> realmGet$sceneries();
    public void realmSet$sceneries(RealmList<Thumbnails> value);
}
