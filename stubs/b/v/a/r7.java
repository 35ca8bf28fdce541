package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront PricingPercentageValue selection (r7 is the name the
 * app's code uses for it).
 */
public class r7 extends QueryBase<r7> {

    public r7(StringBuilder a) {
        super(a);
    }
}
