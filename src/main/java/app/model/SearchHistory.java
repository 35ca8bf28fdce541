package app.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Serializable search record; equality and hash use only the query, so query must be non-null or
 * equals and hashCode throw.
 */
public class SearchHistory implements Serializable {

    public DateTime searchedAt;

    public String query;

    public String label;

    public ArrayList<ChatListener> filters;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || SearchHistory.class != o.getClass())
            return false;
        SearchHistory other = (SearchHistory) o;
        return query.equals(other.query);
    }

    @Override
    public int hashCode() {
        return query.hashCode();
    }
}
