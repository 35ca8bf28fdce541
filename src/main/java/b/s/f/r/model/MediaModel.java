/*
 * Holds a name, a tag array and a count, all assigned by the constructor, which takes count before
 * tags.
 */
package b.s.f.r.model;

public class MediaModel {

    public String name;
    public String[] tags;
    public int count;

//
// Constructor
//

    public MediaModel(String name, int count, String[] tags) {
        this.name = name;
        this.count = count;
        this.tags = tags;
    }

}
