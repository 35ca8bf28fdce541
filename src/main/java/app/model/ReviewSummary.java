package app.model;

import java.io.Serializable;

/**
 * A product's review summary: its average rating and its number of reviews. Both fields are
 * boxed, so either may be null.
 */
public class ReviewSummary implements Serializable {

    public Float rating;

    public Long reviewCount;

    public Float getRating() {
        return rating;
    }

    public Long getReviewCount() {
        return reviewCount;
    }
}
