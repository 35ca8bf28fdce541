/*
 * Stores a detail string under an int primary key, rank. An unassigned rank is 0, so items need
 * distinct ranks before Realm stores them.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IndexedItem extends RealmObject {
    
    @PrimaryKey
    public int rank;
    public String detail;

    public int getRank() {
        return rank;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
