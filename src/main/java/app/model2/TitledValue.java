package app.model2;

/**
 * Access to a title and a label string.
 */
public interface TitledValue {

    /**
     * title
     */
    /** Stored by the realm's generated DescriptionRealmProxy only. */
    default String getTitle() {
        throw new UnsupportedOperationException("getTitle is not a stored field of this class");
    }


    /** Stored by the realm's generated DescriptionRealmProxy only. */
    default void setTitle(String title) {
        throw new UnsupportedOperationException("setTitle is not a stored field of this class");
    }

    /**
     * label
     */
    /** Stored by the realm's generated DescriptionRealmProxy only. */
    default String getLabel() {
        throw new UnsupportedOperationException("getLabel is not a stored field of this class");
    }


    /** Stored by the realm's generated DescriptionRealmProxy only. */
    default void setLabel(String label) {
        throw new UnsupportedOperationException("setLabel is not a stored field of this class");
    }

}
