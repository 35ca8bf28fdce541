package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront CollectionEdge selection (v2 is the name the app's
 * code uses for it).
 */
public class v2 extends QueryBase<v2> {

    public v2(StringBuilder a) {
        super(a);
    }
}
