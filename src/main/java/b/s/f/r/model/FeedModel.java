package b.s.f.r.model;

/**
 * Wraps a single text string; the constructor stores it unchecked.
 */
public class FeedModel {

    public String text;

//
// Constructor
//

    public FeedModel(String text) {
        this.text = text;
    }

}
