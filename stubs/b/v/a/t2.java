package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront CollectionConnection selection (t2 is the name the
 * app's code uses for it).
 */
public class t2 extends QueryBase<t2> {

    public t2(StringBuilder a) {
        super(a);
    }
}
