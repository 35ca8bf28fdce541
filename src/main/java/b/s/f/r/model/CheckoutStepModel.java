/*
 * Holds one mutable text string that the constructor assigns.
 */
package b.s.f.r.model;

public class CheckoutStepModel {

    public String text;

//
// Constructor
//

    public CheckoutStepModel(String text) {
        this.text = text;
    }

}
