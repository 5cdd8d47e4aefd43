/*
 * Getter and setter pairs through which Realm reads and writes a video metadata record. Scalar
 * fields cover identity, naming, timing, ordering and flags. Several string lists hold values such
 * as environments, hardware types, tags, models, brands and badge types. One field links a single
 * card-data object, and another holds a list of thumbnail objects, each with its own accessor
 * interface in this package.
 */
package io.realm;

import com.quamelia.evritix.data.VideoGenericCardData;
import com.quamelia.evritix.data.VideoThumbnail;

import java.util.Date;

public interface com_quamelia_evritix_data_VideoMetadataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$extension();
    public void realmSet$extension(String value);
    public int realmGet$length();
    public void realmSet$length(int value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$workout();
    public void realmSet$workout(String value);
    public String realmGet$trainerName();
    public void realmSet$trainerName(String value);
    /**
     * Dates use java.util.Date, which Realm stores as a nullable timestamp, unlike the primitive
     * int and boolean fields here, which always hold a value.
     */
    public Date realmGet$dateTime();
    public void realmSet$dateTime(Date value);
    public boolean realmGet$transcoded();
    public void realmSet$transcoded(boolean value);
    public RealmList<String> realmGet$environments();
    public void realmSet$environments(RealmList<String> value);
    public RealmList<String> realmGet$hardwareTypes();
    public void realmSet$hardwareTypes(RealmList<String> value);
    public RealmList<String> realmGet$tags();
    public void realmSet$tags(RealmList<String> value);
    public RealmList<String> realmGet$models();
    public void realmSet$models(RealmList<String> value);
    public String realmGet$subscriptionType();
    public void realmSet$subscriptionType(String value);
    /**
     * A link to one VideoGenericCardData object, so its fields are read and written through that
     * class's own accessor interface.
     */
    public VideoGenericCardData realmGet$genericCardData();
    public void realmSet$genericCardData(VideoGenericCardData value);
    public RealmList<String> realmGet$brands();
    public void realmSet$brands(RealmList<String> value);
    public RealmList<String> realmGet$badgeTypes();
    public void realmSet$badgeTypes(RealmList<String> value);
    public String realmGet$contentType();
    public void realmSet$contentType(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public Date realmGet$createdDateTime();
    public void realmSet$createdDateTime(Date value);
    public Date realmGet$modifiedDateTime();
    public void realmSet$modifiedDateTime(Date value);
    /**
     * Unlike the other lists here, which hold plain strings, this is a list of links to
     * VideoThumbnail objects.
     */
    public RealmList<VideoThumbnail> realmGet$thumbnails();
    public void realmSet$thumbnails(RealmList<VideoThumbnail> value);
    public int realmGet$activeVersion();
    public void realmSet$activeVersion(int value);
}
