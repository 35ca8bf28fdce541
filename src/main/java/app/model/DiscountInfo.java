package app.model;

import b.v.a.i8;
import b.v.a.v7;

import java.io.Serializable;

public class DiscountInfo implements Serializable {
    public v7 discount;
    public boolean inclusive;

    public DiscountInfo(v7 discount, boolean inclusive) {
        this.discount      = discount;
        this.inclusive = inclusive;
    }

    /**
     * This overload stores no discount, leaving discount null.
     */
    public DiscountInfo(i8 option, boolean inclusive) {
        this.inclusive = inclusive;
    }
}
