/*
 * Holds a single mutable string value that the constructor sets.
 */
package b.s.f.r.model;

public class ChatListUpdateModel {

    public String value;

//
// Constructor
//

    public ChatListUpdateModel(String value) {
        this.value = value;
    }

}
