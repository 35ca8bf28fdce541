/*
 * Plain holder with a single public query string and no behavior.
 */
package b.s.f.r.model.detail;

public class FilterParams {

    public String query;

}
