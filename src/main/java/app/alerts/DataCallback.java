package app.alerts;

import app.model.DiscountInfo;

/**
 * Callback that receives one DiscountInfo through onDataReady.
 */
public interface DataCallback {
    void onDataReady(DiscountInfo discountInfo);

}
