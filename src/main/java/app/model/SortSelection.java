/*
 * Serializable sort choice that pairs a sortType object with a descending flag, a display label
 * and a selected flag. updateSortLabel fills sortLabel from one of two string arrays in the
 * application's resources, using the search list when isSearch is true and the collection list
 * otherwise. It chooses the entry by matching sortType against named constants.
 */
package app.model;

import app.resources.LayoutRes;

import b.v.a.v7;
import b.v.a.i8;

import com.belrito.BelritoApplication;

import java.io.Serializable;

public class SortSelection implements Serializable{

    /**
     * Held as Object and compared only through toString, so any value whose string form equals a
     * constant's string form matches that constant.
     */
    public Object sortType;
    public boolean descending;
    public String sortLabel;
    public boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    /**
     * sortType must be non-null, since every branch calls its toString, and each array needs at
     * least eight entries. Both lists use the same index order: 0 default or relevance ascending,
     * 1 created descending, 2 created ascending, 3 best selling, 4 price ascending, 5 price
     * descending, 6 title ascending, 7 title descending.
     */
    public void updateSortLabel(boolean isSearch){
        String[] sortLabels = BelritoApplication.instance.getResources().getStringArray(LayoutRes.product_sort_list);
        String[] collectionSortLabels = BelritoApplication.instance.getResources().getStringArray(LayoutRes.product_collection_sort_list);

        // A combination with no branch, such as RELEVANCE with descending true or BEST_SELLING
        // descending, leaves sortLabel as it was, possibly null.
        if(isSearch){
            if(sortType.toString().equals(i8.RELEVANCE.toString()) && !descending){
                sortLabel = sortLabels[0];
            } else if(sortType.toString().equals(i8.CREATED_AT.toString()) && descending){
                sortLabel = sortLabels[1];
            } else if(sortType.toString().equals(i8.CREATED_AT.toString()) && !descending){
                sortLabel = sortLabels[2];
            } else if(sortType.toString().equals(i8.BEST_SELLING.toString()) && !descending){
                sortLabel = sortLabels[3];
            } else if(sortType.toString().equals(i8.PRICE.toString()) && !descending){
                sortLabel = sortLabels[4];
            } else if(sortType.toString().equals(i8.PRICE.toString()) && descending){
                sortLabel = sortLabels[5];
            } else if(sortType.toString().equals(i8.TITLE.toString()) && !descending){
                sortLabel = sortLabels[6];
            } else if(sortType.toString().equals(i8.TITLE.toString()) && descending){
                sortLabel = sortLabels[7];
            }
        } else {
            if (sortType.toString().equals(v7.COLLECTION_DEFAULT.toString()) && !descending) {
                sortLabel = collectionSortLabels[0];
            } else if (sortType.toString().equals(v7.CREATED.toString()) && descending) {
                sortLabel = collectionSortLabels[1];
            } else if (sortType.toString().equals(v7.CREATED.toString()) && !descending) {
                sortLabel = collectionSortLabels[2];
            } else if (sortType.toString().equals(v7.BEST_SELLING.toString()) && !descending) {
                sortLabel = collectionSortLabels[3];
            } else if (sortType.toString().equals(v7.PRICE.toString()) && !descending) {
                sortLabel = collectionSortLabels[4];
            } else if (sortType.toString().equals(v7.PRICE.toString()) && descending) {
                sortLabel = collectionSortLabels[5];
            } else if (sortType.toString().equals(v7.TITLE.toString()) && !descending) {
                sortLabel = collectionSortLabels[6];
            } else if (sortType.toString().equals(v7.TITLE.toString()) && descending) {
                sortLabel = collectionSortLabels[7];
            }
        }

    }
}
