/*
 * Holds no state; the constructor accepts a name and color but stores neither.
 */
package b.s.f.r.model;

public class GroupModel {

//
// Constructor
//

    public GroupModel(String name, int color) {
    }

}
