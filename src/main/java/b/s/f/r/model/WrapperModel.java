/*
 * Stores the Variant passed to the constructor and ignores the enabled argument.
 */
package b.s.f.r.model;

import app.model.Variant;

public class WrapperModel {

    public Variant options;

//
// Constructor
//

    public WrapperModel(Variant options, boolean enabled) {
        this.options = options;
    }

}
