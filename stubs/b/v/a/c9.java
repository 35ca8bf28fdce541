package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront ShippingRate selection (c9 is the name the app's
 * code uses for it).
 */
public class c9 extends QueryBase<c9> {

    public c9(StringBuilder a) {
        super(a);
    }
}
