package app.model2;

import io.realm.*;

/** Accessors of the stored fields of the realm's generated SocialMediaAccountProxy (its proxy interface). */
public interface SocialMediaAccountModel {
    /** Stored by the realm's generated SocialMediaAccountProxy only. */
    default void setId(Integer value) {
        throw new UnsupportedOperationException("setId is not a stored field of this class");
    }

    /** Stored by the realm's generated SocialMediaAccountProxy only. */
    default Integer getId3() {
        throw new UnsupportedOperationException("getId3 is not a stored field of this class");
    }

    /** Stored by the realm's generated SocialMediaAccountProxy only. */
    default void setType(String value) {
        throw new UnsupportedOperationException("setType is not a stored field of this class");
    }

    /** Stored by the realm's generated SocialMediaAccountProxy only. */
    default String getType() {
        throw new UnsupportedOperationException("getType is not a stored field of this class");
    }

    /** Stored by the realm's generated SocialMediaAccountProxy only. */
    default void setName(String value) {
        throw new UnsupportedOperationException("setName is not a stored field of this class");
    }

    /** Stored by the realm's generated SocialMediaAccountProxy only. */
    default String getName() {
        throw new UnsupportedOperationException("getName is not a stored field of this class");
    }

    /** Stored by the realm's generated SocialMediaAccountProxy only. */
    default void setValue(String value) {
        throw new UnsupportedOperationException("setValue is not a stored field of this class");
    }

    /** Stored by the realm's generated SocialMediaAccountProxy only. */
    default String getValue() {
        throw new UnsupportedOperationException("getValue is not a stored field of this class");
    }
}
