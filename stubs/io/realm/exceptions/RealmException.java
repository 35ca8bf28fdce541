// Stand-in for io.realm.exceptions.RealmException (Realm Java's library is Android-native only).
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
