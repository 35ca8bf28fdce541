package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront ProductVariantPricePair selection (s8 is the name
 * the app's code uses for it).
 */
public class s8 extends QueryBase<s8> {

    public s8(StringBuilder a) {
        super(a);
    }
}
