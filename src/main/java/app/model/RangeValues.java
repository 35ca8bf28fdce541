package app.model;

import app.model2.LocationRealmInterface;
import db.model.RangeValuesRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Object which represents a range with low and high
 * limits.
 */
public class RangeValues extends RealmObject implements RangeValuesRealmInterface, LocationRealmInterface {
    /**
     * Range with nullable bounds; nothing enforces that low is not greater than high.
     */
    public RangeValues() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * Boxed Floats, so null can mean that side has no limit; unboxing a null throws.
     */
    public Float low;
    public Float high;

    /**
     * get low range limit value
     * @return low range limit
     */
    @Override
    public Float realmGetLow() {
        return low;
    }

    /**
     * @param low low range limit value
     */
    @Override
    public void realmSetLow(Float low) {
        this.low = low;
    }

    /**
     * get high range limit value
     * @return high range limit
     */
    @Override
    public Float realmGetHigh() {
        return high;
    }

    /**
     * @param high high range limit value
     */
    @Override
    public void realmSetHigh(Float high) {
        this.high = high;
    }
}
