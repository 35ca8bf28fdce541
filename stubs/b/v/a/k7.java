package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront PageInfo selection (k7 is the name the app's code
 * uses for it).
 */
public class k7 extends QueryBase<k7> {

    public k7(StringBuilder a) {
        super(a);
    }
}
