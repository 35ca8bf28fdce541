/*
 * Plain holder that pairs a list of Item objects with a hasMore flag.
 */
package b.s.f.r.model.detail;

import app.model.Item;

import java.util.ArrayList;

public class FacetSet {

    public boolean hasMore;
    public ArrayList<Item> items;

}
