package app.shop.model;

import app.model.ShowcaseItem;

/**
 * One showcase section's request for the first products of a collection, in the section's order.
 */
public class CollectionRequest {

    public String collectionId;
    public int productCount;
    public CollectionSort sort;
    /** The showcase section the products are shown in. */
    public ShowcaseItem showcaseItem;
}
