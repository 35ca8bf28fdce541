/*
 * Immutable int holder usable wherever an HttpPlugin.Cache is expected.
 */
package net.jalvovia;

public class ActivityHash implements HttpPlugin.Cache {

    public final int hash;

    public ActivityHash(int hash) {
        this.hash = hash;
    }
}
