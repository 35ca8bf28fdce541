package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront CheckoutLineItemConnection selection (w1 is the name
 * the app's code uses for it).
 */
public class w1 extends QueryBase<w1> {

    public w1(StringBuilder a) {
        super(a);
    }
}
