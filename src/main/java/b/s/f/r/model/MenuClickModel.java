/*
 * Carries the Menu given to the constructor in its public source field.
 */
package b.s.f.r.model;

import app.model.Menu;

public class MenuClickModel {

    public Menu source;

//
// Constructor
//

    public MenuClickModel(Menu source) {
        this.source = source;
    }

}
