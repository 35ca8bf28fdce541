/*
 * Plain holder of numeric id, count and position plus four descriptive strings.
 */
package b.s.f.r.option;

public class OptionItem {

    public int id;
    public int count;
    public int position;

    public String kind;
    public String name;
    public String slug;

    public String description;

}
