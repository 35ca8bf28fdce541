package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront PricingValue selection (t7 is the name the app's
 * code uses for it).
 */
public class t7 extends QueryBase<t7> {

    public t7(StringBuilder a) {
        super(a);
    }
}
