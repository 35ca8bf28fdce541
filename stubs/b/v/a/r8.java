package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront ProductVariantPricePairEdge selection (r8 is the
 * name the app's code uses for it).
 */
public class r8 extends QueryBase<r8> {

    public r8(StringBuilder a) {
        super(a);
    }
}
