package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront Shop selection (f9 is the name the app's code
 * uses for it).
 */
public class f9 extends QueryBase<f9> {

    public f9(StringBuilder a) {
        super(a);
    }
}
