package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront AutomaticDiscountApplication selection (c0 is the
 * name the app's code uses for it).
 */
public class c0 extends QueryBase<c0> {

    public c0(StringBuilder a) {
        super(a);
    }
}
