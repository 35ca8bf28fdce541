package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront CheckoutLineItemEdge selection (z1 is the name the
 * app's code uses for it).
 */
public class z1 extends QueryBase<z1> {

    public z1(StringBuilder a) {
        super(a);
    }
}
