package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront AvailableShippingRates selection (e0 is the name the
 * app's code uses for it).
 */
public class e0 extends QueryBase<e0> {

    public e0(StringBuilder a) {
        super(a);
    }
}
