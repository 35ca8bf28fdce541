/*
 * Holds one visible flag taken from the constructor argument.
 */
package b.s.f.r.model;

public class ToggleModel {

    public boolean visible;

//
// Constructor
//

    public ToggleModel(boolean visible) {
        this.visible = visible;
    }

}
