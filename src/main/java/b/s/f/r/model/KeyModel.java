package b.s.f.r.model;

/**
 * Wraps a single key string; null is stored without checks.
 */
public class KeyModel {

    public String key;

//
// Constructor
//

    public KeyModel(String key) {
        this.key = key;
    }

}
