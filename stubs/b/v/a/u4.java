package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront DiscountApplicationEdge selection (u4 is the name
 * the app's code uses for it).
 */
public class u4 extends QueryBase<u4> {

    public u4(StringBuilder a) {
        super(a);
    }
}
