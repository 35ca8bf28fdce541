/*
 * Carries the key string given to the constructor in a public field.
 */
package b.s.f.r.model;

public class MenuIdModel {

    public String key;

//
// Constructor
//

    public MenuIdModel(String key) {
        this.key = key;
    }

}
