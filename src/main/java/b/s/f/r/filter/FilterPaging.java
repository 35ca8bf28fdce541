/*
 * Paging state holding an enabled flag with limit, offset and total.
 */
package b.s.f.r.filter;

public class FilterPaging {

    public boolean enabled;
    public int limit;
    public int offset;
    public int total;

    public boolean isEnabled() {
        return enabled;
    }

}
