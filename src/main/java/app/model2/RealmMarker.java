/*
 * Declares an empty marker interface with no members.
 */
package app.model2;

public interface RealmMarker {

}
