package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront DiscountCodeApplication selection (z4 is the name
 * the app's code uses for it).
 */
public class z4 extends QueryBase<z4> {

    public z4(StringBuilder a) {
        super(a);
    }
}
