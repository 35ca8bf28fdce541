package app.model;

import java.io.Serializable;

/**
 * Both fields are boxed, so either may be null.
 */
public class Measurement implements Serializable {

    public Float weight;

    public Long timestamp;

    public Float getWeight() {
        return weight;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
