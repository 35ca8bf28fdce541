package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront DiscountApplication selection (v4 is the name the
 * app's code uses for it).
 */
public class v4 extends QueryBase<v4> {

    public v4(StringBuilder a) {
        super(a);
    }
}
