/*
 * Serializable filter option with labels, a document count and two state flags.
 */
package b.s.f.r.filter;

import java.io.Serializable;

public class FilterOption implements Serializable {

    public String id;
    public String key;
    public String label;
    public String displayName;
    public int docCount;

    public boolean selected;
    public boolean disabled;

}
