/*
 * Holds one string; setValue stores it and returns this, so calls can be chained.
 */
package b.s.f.r.model.detail;

public class FilterBuilder {

    public String value;

    public FilterBuilder setValue(String value) {
        this.value = value;
        return this;
    }

}
