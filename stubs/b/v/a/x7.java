package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront ProductConnection selection (x7 is the name the
 * app's code uses for it).
 */
public class x7 extends QueryBase<x7> {

    public x7(StringBuilder a) {
        super(a);
    }
}
