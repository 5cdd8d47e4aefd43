/*
 * Getter and setter pairs through which Realm reads and writes a video thumbnail record: id, URL,
 * name, extension, width, height and an active version number.
 */
package io.realm;

public interface com_quamelia_evritix_data_VideoThumbnailRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$width();
    public void realmSet$width(int value);
    public int realmGet$height();
    public void realmSet$height(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$extension();
    public void realmSet$extension(String value);
    /**
     * Like the matching field on the video metadata interface, this is a primitive int and so
     * never null.
     */
    public int realmGet$activeVersion();
    public void realmSet$activeVersion(int value);
}
