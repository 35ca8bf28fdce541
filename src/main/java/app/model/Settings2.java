/*
 * Serializable bag of a title, a boxed count that may be null, a DiscountInfo and a ShowcaseItem,
 * with no behaviour of its own.
 */
package app.model;

import java.io.Serializable;

public class Settings2 implements Serializable {

    public String title;
    public Integer count;
    public DiscountInfo option;
    public ShowcaseItem status;

}
