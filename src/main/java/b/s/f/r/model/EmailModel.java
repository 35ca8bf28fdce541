package b.s.f.r.model;

/**
 * Wraps a single string value set at construction; null is accepted.
 */
public class EmailModel {

    public String value;

//
// Constructor
//

    public EmailModel(String value) {
        this.value = value;
    }

}
