package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront ProductOption selection (c8 is the name the app's
 * code uses for it).
 */
public class c8 extends QueryBase<c8> {

    public c8(StringBuilder a) {
        super(a);
    }
}
