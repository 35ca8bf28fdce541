package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront ProductVariantPricePairConnection selection (o8 is
 * the name the app's code uses for it).
 */
public class o8 extends QueryBase<o8> {

    public o8(StringBuilder a) {
        super(a);
    }
}
