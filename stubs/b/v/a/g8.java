package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront Product selection (g8 is the name the app's code
 * uses for it). Its id is always selected.
 */
public class g8 extends QueryBase<g8> {

    public g8(StringBuilder a) {
        super(a);
        startField("id");
    }
}
