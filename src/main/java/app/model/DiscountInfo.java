/*
 * A Serializable holder for an inclusive flag plus either discount or option; each constructor
 * sets one of the two and leaves the other null.
 */
package app.model;

import b.v.a.i8;
import b.v.a.v7;

import java.io.Serializable;

public class DiscountInfo implements Serializable {
    public v7 discount;
    public boolean inclusive;
    public i8 option;

    public DiscountInfo(v7 discount, boolean inclusive) {
        this.discount      = discount;
        this.inclusive = inclusive;
    }

    public DiscountInfo(i8 option, boolean inclusive) {
        this.option = option;
        this.inclusive = inclusive;
    }
}
