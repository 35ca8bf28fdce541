/*
 * Holds one public label string that the constructor supplies.
 */
package b.s.f.r.model;

public class LinkModel {

    public String label;

//
// Constructor
//

    public LinkModel(String label) {
        this.label = label;
    }

}
