package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront PaymentSettings selection (p7 is the name the app's
 * code uses for it).
 */
public class p7 extends QueryBase<p7> {

    public p7(StringBuilder a) {
        super(a);
    }
}
