package app.model2;

/**
 * Access to a title and a label string.
 */
public interface TitledValue {

    /**
     * title
     */
    String
            getTitle();


    void setTitle(String title);

    /**
     * label
     */
    String
            getLabel();


    void setLabel(String label);

}
