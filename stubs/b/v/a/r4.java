package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront DiscountApplicationConnection selection (r4 is the
 * name the app's code uses for it).
 */
public class r4 extends QueryBase<r4> {

    public r4(StringBuilder a) {
        super(a);
    }
}
