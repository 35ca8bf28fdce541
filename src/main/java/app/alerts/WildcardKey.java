/*
 * Every instance equals every other and hashes to 37, so in a hash map all instances act as one
 * key.
 */
package app.alerts;

public class WildcardKey {

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WildcardKey;
    }

    @Override
    public int hashCode() {
        return 37;
    }
}
