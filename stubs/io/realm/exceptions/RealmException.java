// Stand-in for Realm Java's io.realm.exceptions.RealmException (in-memory Realm replacement; see io/realm/Realm.java).
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }
}
