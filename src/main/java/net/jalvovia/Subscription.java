/*
 * Pairs a key with an optional HttpListener; equality and hashing cover both fields.
 */
package net.jalvovia;

public final class Subscription {

    public final String key;

    /**
     * Mutable, and part of hashCode, so changing it after the object is placed in a hash set or
     * map leaves the object in the wrong bucket.
     */
    public HttpListener listener;

    public Subscription(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Subscription that = (Subscription) o;
        // A null key is equal only to another null key.
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return listener != null ? listener.equals(that.listener) : that.listener == null;
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }
}
