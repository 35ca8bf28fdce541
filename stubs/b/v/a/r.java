package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront AppliedGiftCard selection (r is the name the app's
 * code uses for it).
 */
public class r extends QueryBase<r> {

    public r(StringBuilder a) {
        super(a);
    }
}
