package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront Node selection (q6 is the name the app's code
 * uses for it). The node's type name and id are always selected, so that the answer can be read as the right
 * type.
 */
public class q6 extends QueryBase<q6> {

    public q6(StringBuilder a) {
        super(a);
        startField("__typename");
        startField("id");
    }
}
