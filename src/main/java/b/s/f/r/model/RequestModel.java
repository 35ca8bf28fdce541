/*
 * Holds a token set by the constructor and an enabled flag that starts false.
 */
package b.s.f.r.model;

public class RequestModel {

    public String token;

    public boolean enabled = false;

//
// Constructor
//

    public RequestModel(String token) {
        this.token = token;
    }

}
