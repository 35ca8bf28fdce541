package app.shop.model;

import b.v.a.v7;

/**
 * The order of a collection's products: a Storefront collection sort key, reversed or not.
 */
public class CollectionSort {

    public final v7 sortKey;
    public final boolean reverse;

    public CollectionSort(v7 sortKey, boolean reverse) {
        this.sortKey = sortKey;
        this.reverse = reverse;
    }
}
