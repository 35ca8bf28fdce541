package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront ProductEdge selection (a8 is the name the app's code
 * uses for it).
 */
public class a8 extends QueryBase<a8> {

    public a8(StringBuilder a) {
        super(a);
    }

    /** node{...} with the product fields of the definition. */
    public void d(h8 def) {
        object("node", g8::new, def);
    }
}
