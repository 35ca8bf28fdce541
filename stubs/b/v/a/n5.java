package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront Image selection (n5 is the name the app's code
 * uses for it).
 */
public class n5 extends QueryBase<n5> {

    public n5(StringBuilder a) {
        super(a);
    }

    /** The image's alternative text. */
    public void d() {
        startField("altText");
    }
}
